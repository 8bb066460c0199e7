/*
 * Immutable record that extends TimedLabel's start time, end time and label snapshot. It adds
 * FileHandle2 date and time values and several millisecond quantities.
 */
package unnamed;

public class StatusRecord extends TimedLabel {
    public final FileHandle2 startDate;
    public final FileHandle2 endDate;
    public final FileHandle2 startTime5;
    public final FileHandle2 endTime5;
    public final long startMillis;
    public final long endMillis;
    public final long durationMillis;
    public final long createdMillis;

    /**
     * The first three arguments go to TimedLabel. The rest are stored exactly as given, so
     * durationMillis is not derived from startMillis and endMillis.
     */
    public StatusRecord(long startTime, long endTime, String labelSnapshot, FileHandle2 startDate, FileHandle2 endDate, FileHandle2 startTime5, FileHandle2 endTime5, long startMillis, long endMillis, long durationMillis, long createdMillis) {
        super(startTime, endTime, labelSnapshot);
        this.startDate = startDate;
        this.endDate = endDate;
        this.startTime5 = startTime5;
        this.endTime5 = endTime5;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.durationMillis = durationMillis;
        this.createdMillis = createdMillis;
    }
}
