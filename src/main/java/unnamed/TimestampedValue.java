package unnamed;

/**
 * Значение LongValue с привязанной временной меткой.
 */
public class TimestampedValue extends LongValue {
	/**
	 * Время фиксации значения.
	 */
	public long timestamp;

	/**
	 * Neither value is checked. Timestamp units follow the caller.
	 */
	public TimestampedValue(long value, long timestamp)
	{
		super(value);
		this.timestamp = timestamp;
	}
}
