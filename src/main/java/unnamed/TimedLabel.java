/*
 * Packet base holding a label fixed at construction and mutable start and end times; only the
 * label and start time have getters.
 */
package unnamed;

public abstract class TimedLabel implements Packet {
    public long startTime;
    public long endTime;
    public final String label;
    public TimedLabel(long startTime, long endTime, String label) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    public long getStartTime() {
        return this.startTime;
    }
}
