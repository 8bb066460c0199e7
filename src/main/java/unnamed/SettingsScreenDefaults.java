package unnamed;

public final class SettingsScreenDefaults extends AudioPlayerBase {
    public SettingsScreenDefaults() {
        super(null);
    }

    @Override
    public void onReset() {
        super.onReset();
        // Runs after the base reset, then navigates to SettingsScreen3.
        Router.navigate(this, SettingsScreen3.class, null,
                false, 6, null);
    }
}
