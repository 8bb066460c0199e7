/*
 * Abstract holder of four mutable long fields with no behavior of its own.
 */
package unnamed;

public abstract class TimeWindow {
    public long startTime;
    public long endTime;
    public long duration;
    public long offset;
}
