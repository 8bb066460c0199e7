/*
 * Pairs the long value held by LongEntry with a mutable deadline in milliseconds.
 */
package unnamed;

public class TimedValue extends LongEntry {

    public long deadlineMillis;

    public TimedValue(long value, long deadlineMillis) {
        super(value);
        this.deadlineMillis = deadlineMillis;
    }
}
