/*
 * When reset, runs the base class's reset first and then navigates to SettingsScreen3 through
 * Router.navigateDefault.
 */
package unnamed;

public final class SettingsScreenDefaults extends AudioPlayerBase {
    public SettingsScreenDefaults() {
            }

    @Override
    public void onReset() {
        super.onReset();
        Router.navigateDefault(this, SettingsScreen3.class, null,
                false, 6, null);
    }
}
