/*
 * Immutable TimedLabel that also carries four FileHandle2 references and three long values; the
 * constructor passes the first three arguments to the superclass and stores the rest unchanged in
 * final fields, with no checks or computation.
 */
package unnamed;

public class Interval2 extends TimedLabel {
    public final FileHandle2 start;
    public final FileHandle2 end;
    public final FileHandle2 mid;
    public final FileHandle2 extra;

    public final long startTime6;
    public final long endTime6;
    public final long duration;

    public Interval2(long startTime, long endTime, String label,
                     FileHandle2 start,
                     FileHandle2 end,
                     FileHandle2 mid,
                     FileHandle2 extra,
                     long startTime6,
                     long endTime6,
                     long duration) {
        super(startTime, endTime, label);
        this.start = start;
        this.end = end;
        this.mid = mid;
        this.extra = extra;
        this.startTime6 = startTime6;
        this.endTime6 = endTime6;
        this.duration = duration;
    }
}
