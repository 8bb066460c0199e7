/*
 * Reads settings from a SettingsStore and falls back to the caller's default when the store is
 * null or has no entry for the key.
 */
package unnamed;

public final class ConfigValuesKt {
    /**
     * A stored value of zero or less also yields the default: with a stored 0 and a default of 5,
     * the result is 5.
     */
    public static final int getPositiveIntOrDefault(SettingsStore store, String key, int defaultValue) {
        if (store != null && store.contains(key)) {
            int value = store.getInt(key);
            if (value > 0) {
                return value;
            }
        }
        return defaultValue;
    }

    public static final int getIntOrDefault(SettingsStore store, String key, int defaultValue) {
        return (store == null || !store.contains(key)) ? defaultValue : store.getInt(key);
    }

    public static final boolean getBooleanOrDefault(SettingsStore store, String key, boolean defaultValue) {
        return (store == null || !store.contains(key)) ? defaultValue : store.isEmpty(key);
    }
}
