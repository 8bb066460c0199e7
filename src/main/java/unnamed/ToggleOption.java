/*
 * A checkbox preference bound to a flag in MmkvConfigStore's import value. Selecting it stores the
 * negated flag, re-reads it into the checkbox, and opens the ThemeOption screen. It then notifies
 * a ToggleEvent found among the activity's events, when one exists.
 */
package unnamed;

public final class ToggleOption extends BaseCheckBoxPreferenceFragment {

    public final int lineLimit;

    public final boolean enabled14 = true;

    public ToggleOption() {
        lineLimit = StringIds.LINE_LIMIT;
    }

    private final void postToggleEvent(boolean enabled) {
        ToggleEvent event = getBaseActivity().events().find(ToggleEvent.class);
        if (event == null) {
            return;
        }
        event.onToggle(enabled);
    }

    @Override
    public void refreshState() {
        super.refreshState();
        setChecked(MmkvConfigStore.getImportValue().getFlag());
    }

    @Override
    public boolean isEnabled() {
        return enabled14;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // The new value comes from the displayed state, which refreshState keeps in step with the
        // stored flag.
        boolean checked = !isChecked();
        MmkvConfigStore.getImportValue().setFlag(checked);
        refreshState();
        BaseScreen2.openScreen$default(getPreferenceScreen(), ThemeOption.class, false, 2, null);
        postToggleEvent(checked);
    }

    @Override
    public int getPreferenceResId() {
        return lineLimit;
    }
}
