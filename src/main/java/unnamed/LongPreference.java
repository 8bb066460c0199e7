/*
 * Long-valued preference that reads and writes a long under its key in the store, passing
 * defaultValue as the fallback when reading.
 */
package unnamed;

public class LongPreference extends ObservableValue {
    public final long defaultValue;

    public LongPreference(StringListSource<?> whichTreemap, String key, long defaultValue) {
        super(whichTreemap, key);
        this.defaultValue = defaultValue;
    }

    @Override
    public Long get() {
        return this.getStore().get().getLong(this.getKey(), this.defaultValue);
    }

    public void setLong(long value) {
        this.getStore().get().putLong(this.getKey(), value);
    }

    @Override
    public void handleValue(Object value) {
        // Any Number is accepted and narrowed, so 3.7 is stored as 3.
        this.setLong(((Number) value).longValue());
    }
}
