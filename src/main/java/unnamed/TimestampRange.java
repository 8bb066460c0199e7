/*
 * Abstract base holding mutable start and end times as longs.
 */
package unnamed;

public abstract class TimestampRange {
    public long endTime;
    public long startTime;

}
