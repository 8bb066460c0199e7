/*
 * Checkbox setting tied to the enabled flag of MmkvConfigStore.getThrowValue(). onDestroyHook
 * copies the flag into the checkbox. A click stores the opposite of the current checkbox state and
 * then calls onDestroyHook, so the box shows what was stored.
 */
package unnamed;

public final class ToggleSettingItem extends BaseCheckBoxPreferenceFragment {

    public final boolean enabled;
    public final int labelRes;

    public ToggleSettingItem() {
        labelRes = ResourceIds10.limiterTitle;
        enabled = true;
    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        this.setChecked(MmkvConfigStore.getThrowValue().isEnabled());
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
        // The new value comes from the checkbox, not from the store, so if the two differ the
        // click writes the opposite of the box.
        MmkvConfigStore.getThrowValue().setEnabled(!this.isChecked());
        this.onDestroyHook();
    }
}
