package unnamed;

import java.util.List;

/**
 * A [FrameData2] subclass that provides access to additional frame timing metrics.
 *
 * @see frameDurationTotalNanos
 * @see frameOverrunNanos
 */
public final class ExtendedFrameData extends FrameData2 {

    public long frameDurationTotalNanos;
    public long frameOverrunNanos;

    /**
     * Constructs a new `ExtendedFrameData` instance with the specified values.
     *
     * @param frameStartNanos         the nanosecond timestamp of the frame start time
     * @param frameDurationUiNanos    the duration in nanoseconds for the UI thread work
     * @param frameCpuDurationNanos    the duration in nanoseconds for the CPU work
     * @param frameDurationTotalNanos the total frame duration in nanoseconds
     * @param frameOverrunNanos        the number of nanoseconds that overrun the frame budget
     * @param isJank                   indicates if this frame was classified as jank
     * @param states                   a list of [StateInfo] for the current frame
     *
     */

    public ExtendedFrameData(long frameStartNanos, long frameDurationUiNanos, long frameCpuDurationNanos, long frameDurationTotalNanos, long frameOverrunNanos,
                             boolean isJank, List<StateInfo> states) {
        super(frameStartNanos, frameDurationUiNanos, frameCpuDurationNanos, isJank, states);

        this.frameDurationTotalNanos = frameDurationTotalNanos;
        this.frameOverrunNanos = frameOverrunNanos;
    }

    /**
     * Reuses this instance for a new frame. The base fields change through update, and states is
     * left as it was. The hash code changes too, so do not mutate an instance while it is held in
     * a hash-based collection.
     */
    public final void setValues(long frameStartNanos, long frameDurationUiNanos, long frameDurationCpuNanos, long frameDurationTotalNanos, long frameOverrunNanos, boolean isJank) {
        super.update(frameStartNanos, frameDurationUiNanos, frameDurationCpuNanos, isJank);

        this.frameDurationTotalNanos = frameDurationTotalNanos;
        this.frameOverrunNanos = frameOverrunNanos;
    }

    @Override
    public String toString() {
        // The output begins with "FrameData(" and lists the base fields before the two added ones.
        return "FrameData("

                + "frameStartNanos=" + getFrameStartNanos() + ", "
                + "frameDurationUiNanos=" + getFrameDurationUiNanos() + ", "
                + "frameDurationCpuNanos=" + getFrameCpuDurationNanos() + ", "

                + "frameDurationTotalNanos=" + frameDurationTotalNanos + ", "
                + "frameOverrunNanos=" + frameOverrunNanos + ", "
                + "isJank=" + isJank() + ", "

                + "states=" + getStates() + ')';

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The result is super*31 + hash(total)*31 + hash(overrun). For example, hashes 1, 2 and 3
        // give 31 + 62 + 3 = 96. Equal objects have equal parts, so this stays consistent with
        // equals.
        result = result * 31 + Long.hashCode(this.frameDurationTotalNanos) * 31;
        result = result + Long.hashCode(this.frameOverrunNanos);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another ExtendedFrameData whose base fields and both added fields all
        // match.
        if (other instanceof ExtendedFrameData && super.equals(other)) {
                ExtendedFrameData that = (ExtendedFrameData)other;
                if (this.frameDurationTotalNanos == that.frameDurationTotalNanos && this.frameOverrunNanos == that.frameOverrunNanos) {
                    return true;
                }
            }
        return false;

    }
}
