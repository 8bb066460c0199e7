/*
 * Range with from, to and title from BaseRange, plus minimum and maximum values and limits as
 * Windows file times, minimum and maximum counts and times, and a default value.
 */
package unnamed;

public class RangeSummary extends BaseRange {
    public final long maxCount;
    public final long maxTime;
    public final WindowsFileTime maxValue;
    public final WindowsFileTime maxLimit;
    public final long minCount;
    public final long minTime;
    public final WindowsFileTime minValue;
    public final WindowsFileTime minLimit;
    public final long defaultValue;

    /**
     * Parameter order differs from field order: values, limits, counts, default, then times, each
     * given min before max, so callers must follow this sequence.
     */
    public RangeSummary(final long from, final long to, final String title, final WindowsFileTime minValue, final WindowsFileTime maxValue, final WindowsFileTime minLimit, final WindowsFileTime maxLimit, final long minCount, final long maxCount, final long defaultValue, final long minTime, final long maxTime) {
        super(from, to, title);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.minLimit = minLimit;
        this.maxLimit = maxLimit;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.defaultValue = defaultValue;
        this.minTime = minTime;
        this.maxTime = maxTime;
    }
}
