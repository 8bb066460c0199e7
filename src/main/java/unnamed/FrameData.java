/*
 * Extends the base frame record with a CPU duration in nanoseconds and includes that field in
 * equality, hashing, updating and the string form. Two frames are equal only when both the base
 * data and the CPU time match.
 */
package unnamed;

import java.util.List;

public class FrameData extends FrameDataBase {

    public FrameData(long frameStartNanos, long frameDurationUiNanos, long frameDurationCpuNanos, boolean isJank, List<KeyValuePair> states) {
        super(frameStartNanos, frameDurationUiNanos, isJank, states);

        this.frameDurationCpuNanos = frameDurationCpuNanos;
    }

    public final long getFrameDurationCpuNanos() {
        return frameDurationCpuNanos;
    }

    public long frameDurationCpuNanos;

    @Override
    public boolean equals(Object obj) {
        // The base comparison must pass and the CPU times must be identical; any object that is
        // not a FrameData is unequal.
        return obj instanceof FrameData
                && super.equals(obj)
                && frameDurationCpuNanos == ((FrameData) obj).frameDurationCpuNanos
                ;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes the CPU time into the base hash with the usual multiplier of 31, so equal frames
        // get equal hashes.
        result = 31 * result + Long.hashCode(frameDurationCpuNanos);
        return result;
    }

    /**
     * Rewrites the base fields through update and then the CPU time, so one instance can be reused
     * for the next frame without allocating.
     */
    public final void updateFrame(long frameStartNanos, long frameDurationUiNanos, long frameDurationCpuNanos, boolean isJank) {
        super.update(frameStartNanos, frameDurationUiNanos, isJank);
        this.frameDurationCpuNanos = frameDurationCpuNanos;
    }

    @Override
    public String toString() {
        return "FrameData(frameStartNanos=" + getFrameStartNanos() + ", frameDurationUiNanos=" + getFrameDurationUiNanos() + ", frameDurationCpuNanos=" + frameDurationCpuNanos + ", isJank=" + isJank() + ", states=" + getStates() + ")";
    }
}
