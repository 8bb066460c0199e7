/*
 * Pairs a success flag, passed to the base channel, with a settings bundle.
 */
package unnamed;

public class WrappedSettings extends BaseChannel {
    public final SettingsBundle settings;

    public WrappedSettings(boolean success, SettingsBundle settings) {
        super(success);
        this.settings = settings;
    }

    public SettingsBundle getSettings() {
        return this.settings;
    }
}
