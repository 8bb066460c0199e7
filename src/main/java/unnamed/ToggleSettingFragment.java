/*
 * Binds a checkbox preference to a stored toggle flag. A click flips the flag in the config store
 * and resyncs the checkbox from the store. It then shows a confirm dialog and passes the new value
 * to the host's ActivityCallbacks.
 */
package unnamed;

public final class ToggleSettingFragment extends BaseCheckBoxPreferenceFragment {
    public final int layoutId = ResourceIds10.toggleSettingTitle;
    public final boolean visibleByDefault;

    public ToggleSettingFragment() {
        visibleByDefault = true;
    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        setChecked(MmkvConfigStore.getImportValue().isToggleEnabled());
    }

    @Override
    public int getTitleRes() {
        return this.layoutId;
    }

    @Override
    public boolean isCheckBoxVisible() {
        return this.visibleByDefault;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        // Negates the checkbox state as currently shown, before the store is written, so each
        // click inverts it.
        boolean isChecked = !isChecked();
        MmkvConfigStore.getImportValue().setToggleEnabled(isChecked);
        // Reuses the hook to reread the stored flag into the checkbox.
        onDestroyHook();
        BaseScreen2.showDialog(getPreference(), ConfirmDialogFragment.class, false, 2, null);
        applyToggle(isChecked);
    }

    public final void applyToggle(boolean visible) {
        ActivityCallbacks activityCallbacks = getHost().events().get(ActivityCallbacks.class);
        // With no registered callbacks, the toggle is stored but not applied.
        if (activityCallbacks == null) {
            return;
        }
        activityCallbacks.setVisible(visible);
    }
}
