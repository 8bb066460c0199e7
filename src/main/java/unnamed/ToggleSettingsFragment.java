/*
 * Checkbox preference for an option kept in MmkvConfigStore. refresh enables the box from
 * isOptionAvailable and ticks it from isOptionOn. Tapping flips the state through applyChoice:
 * turning the option on first shows a confirmation dialog, while turning it off is stored at once.
 */
package unnamed;

import kotlin.Unit;
import androidx.annotation.StringRes;

public final class ToggleSettingsFragment extends BaseCheckBoxPreferenceFragment {
    public final boolean alwaysEnabled = true;
    public final int preferenceResId = StringRes.toggleTitle;

    /**
     * Confirm-button action: calls applyChoice with force false, so the checked value is stored
     * without another dialog.
     */
    public static Unit applyChoice$lambda$0(ToggleSettingsFragment fragment) {
        applyChoice(fragment, true, /* force = */ false);
        return Unit.INSTANCE;
    }

    public static final void applyChoice(ToggleSettingsFragment fragment, boolean checked, boolean force) {
        if (checked && force) {
            DialogBuilder.setNegativeButtonDefaults(new DialogBuilder(Integer.valueOf(StringRes.confirmTitle), null, Integer.valueOf(StringRes.confirmMessage), null,
                            null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, -6,
                            3, null).setPositiveButton(StringRes.confirm,
                            () -> applyChoice$lambda$0(fragment)),
                    StringRes.cancel, null, 2, null).show(fragment.getHostActivity());
        } else {
            MmkvConfigStore.getInstance().setOptionOn(checked);
            fragment.refresh();
        }
    }

    /**
     * Mask bit 4 marks force as omitted and substitutes true.
     */
    public static void applyChoice$default(ToggleSettingsFragment fragment, boolean checked, boolean force, int mask, Object marker) {
        applyChoice(fragment, checked, (mask & 4) != 0 ? true : force);
    }

    @Override
    public void refresh() {
        super.refresh();
        setPreferenceEnabled(MmkvConfigStore.getInstance().isOptionAvailable());
        setChecked(MmkvConfigStore.getInstance().isOptionOn());
    }

    @Override
    public boolean isEnabled() {
        return alwaysEnabled;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // Mask 4 overrides the false literal, so force is true. When the box was unchecked,
        // checked becomes true and the confirmation dialog is shown.
        applyChoice$default(this, !isChecked(), false, 4, null);
    }

    @Override
    public int getPreferenceResId() {
        return preferenceResId;
    }
}
