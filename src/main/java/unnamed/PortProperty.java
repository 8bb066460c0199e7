/*
 * Reads and writes an int through the base class's config under this property's key, passing
 * defaultValue as the fallback to getInt.
 */
package unnamed;

/**
 * Integer property stored under a key, read with a default value.
 */
public final class PortProperty extends KeyedPropertyBase {
    public final int defaultValue;

    public PortProperty(PrefsAccessor<?> prefs,
                        String key,
                        int defaultValue) {
        super(prefs, key);
        this.defaultValue = defaultValue;
    }

    @Override
    public Integer read() {
        return getConfig().getInt(getKey(), defaultValue);
    }

    public void set(int value) {
        getConfig().putInt(getKey(), value);
    }

    /**
     * A value that is not a Number fails with ClassCastException; a Long or Double is narrowed by
     * intValue, so 8080.9 becomes 8080.
     */
    @Override
    public void setValue(Object value) {
        set(((Number) value).intValue());
    }
}
