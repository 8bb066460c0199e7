package unnamed;

public final class ConfigValuesKt {
    /**
     * Returns defaultValue when the store is null, the key is missing, or the stored value is zero
     * or negative. For example, a stored 0 gives the default.
     */
    public static final int getPositiveIntOrDefault(SettingsStore $this$positiveIntOrDefault, String key, int defaultValue) {
        if ($this$positiveIntOrDefault != null && $this$positiveIntOrDefault.contains(key)) {
            int value = $this$positiveIntOrDefault.getInt(key);
            if (value > 0) {
                return value;
            }
        }
        return defaultValue;
    }

    public static final int getIntOrDefault(SettingsStore $this$intOrDefault, String key, int defaultValue) {
        // Any stored int is returned, negative ones included.
        return ($this$intOrDefault == null || !$this$intOrDefault.contains(key)) ? defaultValue : $this$intOrDefault.getInt(key);
    }

    public static final boolean getBooleanOrDefault(SettingsStore $this$booleanOrDefault, String key, boolean defaultValue) {
        return ($this$booleanOrDefault == null || !$this$booleanOrDefault.contains(key)) ? defaultValue : $this$booleanOrDefault.isEmpty(key);
    }
}
