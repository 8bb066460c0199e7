package unnamed;

public final class SwitchSettingItem extends BaseCheckBoxPreferenceFragment {

    public final boolean enabled;
    public final int labelRes;

    public SwitchSettingItem() {
        labelRes = ResourceIds10.extraTitle;
        enabled = true;
    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        // Reloads the checkbox from the stored extra state.
        this.setChecked(EncryptedMmkvStore.getExtra().isEnabled());
    }

    @Override
    public int getTitleRes() {
        return this.labelRes;
    }

    @Override
    public boolean isCheckBoxVisible() {
        return this.enabled;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        // Flips the stored value rather than the shown checkbox, then resyncs the checkbox.
        EncryptedMmkvStore.getExtra().setEnabled(!EncryptedMmkvStore.getExtra().isEnabled());
        this.onDestroyHook();
    }
}
