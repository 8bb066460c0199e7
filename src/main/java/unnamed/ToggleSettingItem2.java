/*
 * Checkbox preference row backed by a boolean in EditorSettings. onDestroyHook reloads the
 * checkbox from the stored value; a click stores the inverse of the current checked state, then
 * reloads through the same hook.
 */
package unnamed;

public final class ToggleSettingItem2 extends BaseCheckBoxPreferenceFragment {

    public final int titleRes;

    public final boolean enabled;

    public ToggleSettingItem2() {
        super();
        this.titleRes = ResourceIds10.toggleSettingTitle;
        this.enabled = true;
    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        EditorSettings prefs = MmkvConfigStore.getImportValue();
        setChecked(prefs.getBoolean());
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public boolean isCheckBoxVisible() {
        return enabled;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        EditorSettings prefs = MmkvConfigStore.getImportValue();
        // The new value is the inverse of the checkbox as shown, not of the stored value.
        prefs.putBoolean(!isChecked());
        onDestroyHook();
    }
}
