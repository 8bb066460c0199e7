package unnamed;

/** The note board widget's settings row: whether the notes show a preview of their text. */
public final class PreviewToggle extends BaseCheckBoxPreferenceFragment {
    public boolean checked = true;

    @Override
    public int getPreferenceResId() {
        return StringIds.previewPreference;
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
