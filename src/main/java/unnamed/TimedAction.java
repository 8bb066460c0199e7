/*
 * A checkbox preference bound to the timed-action flag in MmkvConfigStore's import value.
 * refreshState copies the stored flag into the checkbox.
 */
package unnamed;

public final class TimedAction extends BaseCheckBoxPreferenceFragment {

    public final boolean enabled;
    public final int preferenceResId;

    public TimedAction() {
        this.preferenceResId = ResourceIds.timedAction;
        this.enabled = true;
    }

    @Override
    public void refreshState() {
        super.refreshState();
        setChecked(MmkvConfigStore.getImportValue().isTimedActionEnabled());
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // Stores the opposite of the displayed state, so the checkbox must already match the
        // store; the refresh then shows the stored value.
        MmkvConfigStore.getImportValue().setTimedActionEnabled(!isChecked());
        this.refreshState();
    }

    @Override
    public int getPreferenceResId() {
        return this.preferenceResId;
    }
}
