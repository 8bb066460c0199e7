/*
 * Frame timing record that extends FrameData with a total duration and an overrun, both in
 * nanoseconds. update rewrites every field in place, and toString, hashCode and equals all cover
 * both the base fields and these two.
 */
package unnamed;

import java.util.List;

public final class JankFrameData extends FrameData {
    public long frameDurationTotalNanos;
    public long frameOverrunNanos;

    public JankFrameData(long frameStartNanos, long frameDurationUiNanos, long frameDurationCpuNanos, long frameDurationTotalNanos, long frameOverrunNanos, boolean isJank, List<KeyValuePair> states) {
        super(frameStartNanos, frameDurationUiNanos, frameDurationCpuNanos, isJank, states);
        this.frameDurationTotalNanos = frameDurationTotalNanos;
        this.frameOverrunNanos = frameOverrunNanos;
    }

    /**
     * Overwrites the base fields through updateFrame and then the two extra fields, so one
     * instance can be refilled for each frame.
     */
    public final void update(long frameStartNanos, long frameDurationUiNanos, long frameDurationCpuNanos, long frameDurationTotalNanos, long frameOverrunNanos, boolean isJank) {
        super.updateFrame(frameStartNanos, frameDurationUiNanos, frameDurationCpuNanos, isJank);
        this.frameDurationTotalNanos = frameDurationTotalNanos;
        this.frameOverrunNanos = frameOverrunNanos;
    }

	@Override
    public String toString() {
        // The text begins with "FrameData(", not the subclass name.
        return "FrameData(frameStartNanos=" + getFrameStartNanos() + ", frameDurationUiNanos=" + getFrameDurationUiNanos() + ", frameDurationCpuNanos=" + getFrameDurationCpuNanos() + ", frameDurationTotalNanos=" + frameDurationTotalNanos + ", frameOverrunNanos=" + frameOverrunNanos + ", isJank=" + isJank() + ", states=" + getStates() + ')';
    }

	@Override
    public int hashCode() {
        // Example: with a super hash of 1, a total of 2 and an overrun of 3, the result is 1*31 +
        // 2*31 + 3 = 96.
        return super.hashCode() * 31 + Long.hashCode(frameDurationTotalNanos) * 31 + Long.hashCode(frameOverrunNanos);
    }

	@Override
    public boolean equals(Object other) {
        // A null or any other type fails this check; super.equals then compares the base fields
        // before the two nanosecond fields are checked.
        if (!(other instanceof JankFrameData)) return false;
        if (!super.equals(other)) return false;
        JankFrameData otherJank = (JankFrameData)other;
        if (frameDurationTotalNanos != otherJank.frameDurationTotalNanos) return false;
        if (frameOverrunNanos != otherJank.frameOverrunNanos) return false;
        return true;
    }
}
