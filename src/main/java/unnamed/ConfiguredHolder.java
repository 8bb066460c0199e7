/*
 * Base class holding a SettingsReader; passing null throws NullPointerException at construction.
 */
package unnamed;

public abstract class ConfiguredHolder {
    public final SettingsReader settings;

    public final SettingsReader getSettings() {
        return settings;
    }

    public ConfiguredHolder(SettingsReader settings) {
        settings.getClass();
        this.settings = settings;
    }
}
