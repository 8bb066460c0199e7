/*
 * Check-box preference tied to the limiter from EncryptedMmkvStore: a click stores the inverse of
 * what the box shows as the enabled flag, then onDestroyHook reads that flag back into the box.
 */
package unnamed;

public final class Setting extends BaseCheckBoxPreferenceFragment {
    public final int resourceId = ResourceIds10.settingTitle;
    public final boolean enabled;

    public Setting() {
        enabled = true;
    }

    @Override
    public int getTitleRes() { return resourceId; }
    @Override
    public boolean isCheckBoxVisible() { return enabled; }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        // toggle current state
        EncryptedMmkvStore.getLimiter().setEnabled(!isChecked());
        // Re-reads the stored flag at once, so the box shows the value just written.
        onDestroyHook();
    }
    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        setChecked(EncryptedMmkvStore.getLimiter().isEnabled());
    }
}
