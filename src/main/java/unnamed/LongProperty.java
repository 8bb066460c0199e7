/*
 * Binds a long stored under a key, passing defaultValue as the fallback to getLong.
 */
package unnamed;

public class LongProperty extends ValueBinding {

    public final long defaultValue;

    public LongProperty(Store<?> store, String key, long defaultValue) {
        super(store, key);
        this.defaultValue = defaultValue;
    }

	@Override
	public Long read() {
		return getStore().get().getLong(getKey(), defaultValue);
	}

	@Override
	public void setValue(Object data) {
		// Any Number is narrowed to long, so 2.7 stores 2; a value that is not a Number throws
		// ClassCastException.
		setLongValue(((Number) data).longValue());
	}

	public void setLongValue(long v) {
		getStore().get().putLong(getKey(), v);
	}
}
