package unnamed;

/**
 * Reads one remote setting with its default: the default stands while there is no reader or the
 * config does not hold the key (SettingsReader.getBoolean tells whether it does; hasValue gives a
 * flag's value).
 */
public final class ConfigHelper {
    public static int getInt(SettingsReader settings, String key, int defaultValue) {
        if (settings == null || !settings.getBoolean(key)) {
            return defaultValue;
        }
        return settings.getInt(key);
    }

    public static int getIntDefault(SettingsReader settings, String key, int defaultValue) {
        return getInt(settings, key, defaultValue);
    }

    public static boolean getBoolean(SettingsReader settings, String key, boolean defaultValue) {
        if (settings == null || !settings.getBoolean(key)) {
            return defaultValue;
        }
        return settings.hasValue(key);
    }
}
