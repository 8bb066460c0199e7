/*
 * Passes the flag to FlagSource and exposes the given PreferencesHandler through getSettings.
 */
package unnamed;

@Deprecated
public class SettingsAwareBase extends FlagSource {

    public PreferencesHandler settings;

    public SettingsAwareBase(boolean newPermissionFlow, PreferencesHandler prefs) {
        super(newPermissionFlow);
        settings = prefs;
    }

    public PreferencesHandler getSettings() {
        return settings;
    }

}
