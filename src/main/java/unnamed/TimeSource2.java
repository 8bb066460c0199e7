/*
 * Abstract clock: subclasses return a millisecond reading through getTimeMillis.
 */
package unnamed;

public abstract class TimeSource2 {
    public abstract long getTimeMillis();
}
