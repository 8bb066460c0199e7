/*
 * Mutable holder for a time window: start and end times, an offset, and active and finished flags.
 * All of these are public fields set by the constructor, and only the end time and finished flag
 * have getters.
 */
package unnamed;

public class TimeRange implements ScopeJob {
    public long startTime;
    public long endTime;
    public long offset;
    public boolean active;
    public boolean finished;

    public TimeRange(long startTime, long endTime, long offset, boolean active, boolean finished) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.offset = offset;
        this.active = active;
        this.finished = finished;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isFinished() {
        return finished;
    }
}
