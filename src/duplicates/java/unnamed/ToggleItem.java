/*
 * Preference item that mirrors a boolean flag in the AppSettings options. refreshState copies the
 * flag into the checked state, and selecting the item stores the inverse of that state.
 */
package unnamed;

public final class ToggleItem extends BaseFragment3 {
    public final int preferenceResId;
    public final boolean enabled;

    public ToggleItem() {
        this.preferenceResId = Strings.toggleTitle;
        this.enabled = true;
    }

    @Override
    public void refreshState() {
        super.refreshState();
        this.setChecked(AppSettings.getOptions().getFlag());
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // The value is inverted from the checked state read before the refresh, and refreshState
        // then reloads it from storage.
        AppSettings.getOptions().setFlag(!this.isChecked());
        this.refreshState();
    }

    @Override
    public int getPreferenceResId() {
        return this.preferenceResId;
    }
}
