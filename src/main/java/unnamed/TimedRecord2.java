/*
 * Timing record built on TimedLabel. The start time, end time and label go to the superclass, and
 * this class adds four FileHandle2 references plus a second start and end time, a duration, an
 * offset and a second label, all set once.
 */
package unnamed;

public class TimedRecord2 extends TimedLabel{
    public final FileHandle2 startPoint;
    public final FileHandle2 endPoint;
    public final FileHandle2 startLimit;
    public final FileHandle2 endLimit;
    public final long startTime4;
    public final long endTime4;
    public final long duration;
    public final long offsetTime;
    public final String label17;
    public TimedRecord2(long startTime, long endTime, String label, FileHandle2 startPoint, FileHandle2 endPoint, FileHandle2 startLimit, FileHandle2 endLimit, long startTime4, long endTime4, long duration, long offsetTime, String label17)
    {
        super(startTime,endTime,label);
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.startLimit = startLimit;
        this.endLimit = endLimit;
        this.startTime4 = startTime4;
        this.endTime4 = endTime4;
        this.duration = duration;
        this.offsetTime = offsetTime;
        this.label17 = label17;
    }
}
