/*
 * Checkbox preference bound to the flag in MmkvConfigStore's while-value store. A click stores the
 * opposite of the current checked state, then onDestroyHook re-reads the flag so the box matches
 * storage.
 */
package unnamed;

public final class FlagSetting extends BaseCheckBoxPreferenceFragment {
    public final boolean enabled;
    public final int version = ResourceIds10.flagSettingTitle;

    public FlagSetting() {
        enabled = true;
    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        setChecked(MmkvConfigStore.getWhileValue().getFlag());
    }

    @Override
    public int getTitleRes() {
        return version;
    }

    @Override
    public boolean isCheckBoxVisible() {
        return enabled;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        MmkvConfigStore.getWhileValue().setFlag(!isChecked());
        onDestroyHook();
    }
}
