package unnamed;

public final class ToggleState extends BaseCheckBoxPreferenceFragment {

    public final int limit = StringIds.toggle_preference;
    public final boolean active = true;
    public boolean toggled;

    @Override
    public void refreshState() {
        super.refreshState();
        setChecked(isToggled());
    }

    @Override
    public boolean isEnabled() {
        // Always true, so this preference is never disabled.
        return active;
    }

    public final boolean isToggled() {
        return toggled;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // Store the inverted checked state, then re-apply it.
        toggled = !isChecked();
        // refreshState() calls setChecked(toggled), so without it the checkbox keeps showing the
        // old state.
        refreshState();
    }

    @Override
    public int getPreferenceResId() {
        return limit;
    }
}
