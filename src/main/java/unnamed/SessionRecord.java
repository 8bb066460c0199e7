/*
 * Extends TimedLabel with four FileHandle2 references and five long values. The base start time,
 * end time and label go to the superclass, and every other argument is stored unchanged in a final
 * field.
 */
package unnamed;

public class SessionRecord extends TimedLabel {
    public final FileHandle2 startBound;
    public final FileHandle2 endBound;
    public final FileHandle2 middleBound;
    public final FileHandle2 extraBound;
    public final long startTime3;
    public final long endTime3;
    public final long duration;
    public final long count;
    public final long limit;

    public SessionRecord(long startTime,
            long endTime,
            String label,
            FileHandle2 startBound,
            FileHandle2 endBound,
            FileHandle2 middleBound,
            FileHandle2 extraBound,
            long startTime3,
            long endTime3,
            long duration,
            long count,
            long limit
    ) {
        // The superclass gets startTime and endTime, which are separate from the startTime3 and
        // endTime3 stored here.
        super(startTime, endTime, label);
        this.startBound = startBound;
        this.endBound = endBound;
        this.middleBound = middleBound;
        this.extraBound = extraBound;
        this.startTime3 = startTime3;
        this.endTime3 = endTime3;
        this.duration = duration;
        this.count = count;
        this.limit = limit;
    }
}
