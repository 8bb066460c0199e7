/*
 * Checkbox preference whose checked state mirrors a stored boolean in MmkvConfigStore. Selecting
 * it writes the inverse of the current check and then reloads the box from the store.
 */
package unnamed;

import androidx.preference.Preference;

public final class CheckablePreference extends BaseCheckBoxPreferenceFragment {
    public final int titleResId = StringIds.checkablePreferenceTitle;
    public final boolean enabled17 = true;

    @Override
    public int getPreferenceResId() {
        return this.titleResId;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled17;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Syncs the checkbox from the stored value on every attach.
        setChecked(MmkvConfigStore.getReturnValue().getValue());
    }

    @Override
    public void onPreferenceBound(Preference preference) {
        preference.getClass();
        super.onPreferenceBound(preference);
        preference.c0(b7.INSTANCE.getSubscription().getStatus().getSummary());
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // Stores the negation of isChecked, then onAttach rereads the store so the box shows what
        // was actually saved.
        MmkvConfigStore.getReturnValue().setValue(!isChecked());
        onAttach();
    }
}
