/*
 * Value holder for a labelled range with four file-time cues and four millisecond durations.
 */
package unnamed;

public class TimedCueSegment extends BaseRange {
    public final String label;
    public final WindowsFileTime primaryCue;
    public final WindowsFileTime secondaryCue;
    public final long fadeInMs;
    public final long fadeOutMs;
    public final long holdMs;
    public final long delayMs;
    public final WindowsFileTime tertiaryCue;
    public final WindowsFileTime quaternaryCue;

    /**
     * The first three arguments go to BaseRange; MaxValue, l, offset and delayTime become
     * fadeInMs, fadeOutMs, holdMs and delayMs in that order, and token, the last argument, becomes
     * label.
     */
    public TimedCueSegment(long MinValue, long startTime, String accent, WindowsFileTime windowsFileTime, WindowsFileTime windowsFileTime2, WindowsFileTime windowsFileTime3, WindowsFileTime windowsFileTime4, long MaxValue, long l, long offset, long delayTime, String token) {
        super(MinValue, startTime, accent);
        this.primaryCue = windowsFileTime;
        this.secondaryCue = windowsFileTime2;
        this.tertiaryCue = windowsFileTime3;
        this.quaternaryCue = windowsFileTime4;
        this.fadeInMs = MaxValue;
        this.fadeOutMs = l;
        this.holdMs = offset;
        this.delayMs = delayTime;
        this.label = token;
    }
}
