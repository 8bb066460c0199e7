/*
 * Settings row that mirrors the auto-toggle flag of SettingsProvider.get() as its checked state.
 * Selecting it stores the opposite of the displayed state, then refreshState reloads the stored
 * value into the check mark.
 */
package unnamed;

public final class AutoToggleItem extends BaseFragment3 {
    public final boolean enabled;
    public final int preferenceResId;

    public AutoToggleItem() {
        super();
        this.enabled = true;
        this.preferenceResId = ResIds.autoToggleItem;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // Negates the displayed state rather than the stored one, so the result depends on the
        // check mark already matching storage.
        SettingsProvider.get().setAutoToggleEnabled(!this.isChecked());
        // Re-reads storage after the write so the check mark shows what was actually saved.
        this.refreshState();
    }

    @Override
    public void refreshState() {
        super.refreshState();
        this.setChecked(SettingsProvider.get().isAutoToggleEnabled());
    }

    @Override
    public int getPreferenceResId() {
        return this.preferenceResId;
    }
}
