package unnamed;

/** A widget settings row that turns a choice on and off; the screen reads it when it finishes. */
public abstract class WidgetToggle extends BaseCheckBoxPreferenceFragment {
    public boolean checked;

    protected WidgetToggle(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void refreshState() {
        super.refreshState();
        setChecked(checked);
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        checked = !isChecked();
        refreshState();
    }
}
