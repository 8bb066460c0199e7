/*
 * A settings entry whose summary shows the stored count display mode and which, when selected,
 * opens a picker over the CountDisplayMode values. The picker preselects the stored mode, and a
 * choice flows through handleResult into the config store, after which refreshState redraws the
 * summary from that stored value.
 */
package unnamed;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountSettingsScreen extends BaseCheckBoxPreferenceFragment {
    public final int resId;

    /**
     * Picker callback: saves the chosen mode first, so the refreshState call that follows reads
     * the new value back and the summary matches what was just stored.
     */
    public static Unit handleResult(AccountSettingsScreen screen, final CountDisplayMode mode) {
        Objects.requireNonNull(mode);
        MmkvConfigStore.getImportValue().setCountDisplayMode(mode);
        MmkvConfigStore.getImportValue().isTextLayoutDefault();
        screen.refreshState();
        return Unit.INSTANCE;
    }

    @Override
    public void refreshState() {
        super.refreshState();
        // The summary is the enum's toString of whatever mode is currently stored, not the
        // dialog's last choice.
        setSummary(MmkvConfigStore.getImportValue().getCountDisplayMode().toString());
    }

    @Override
    public int getPreferenceResId() {
        return resId;
    }

    public AccountSettingsScreen() {
        resId = ResourceIds10.ACCOUNT_SETTINGS_TITLE;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // The dialog is built with the stored mode as the current selection and shown on the host
        // activity; the lambda routes the picked value back through handleResult.
        DialogBuilder.setEnumItemsDefaults(new DialogBuilder(Integer.valueOf(ResourceIds10.DIALOG_TITLE),
                        null, null, null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        -2, 3, null),
                CountDisplayMode.class,
                MmkvConfigStore.getImportValue().getCountDisplayMode(),
                false,
                false,
                (Function1<CountDisplayMode, Unit>) mode -> handleResult(this, mode),
                12,
                null).showOrNull(getActivity());
    }
}
