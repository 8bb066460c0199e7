package unnamed;

/** The note board widget's settings row: whether the notes show their titles. */
public final class TitleToggle extends BaseCheckBoxPreferenceFragment {
    public boolean checked;

    @Override
    public int getPreferenceResId() {
        return StringIds.showTitlePreference;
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
