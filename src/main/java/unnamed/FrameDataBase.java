package unnamed;

import java.util.List;

/**
 * One drawn frame: when it started, how long the UI thread took, whether that was jank, and the
 * states that were active meanwhile. A tracker reuses one instance for every frame.
 */
public class FrameDataBase {
    private long frameStartNanos;
    private long frameDurationUiNanos;
    private boolean isJank;
    private final List<KeyValuePair> states;

    public FrameDataBase(long frameStartNanos, long frameDurationUiNanos, boolean isJank, List<KeyValuePair> states) {
        this.frameStartNanos = frameStartNanos;
        this.frameDurationUiNanos = frameDurationUiNanos;
        this.isJank = isJank;
        this.states = states;
    }

    public final long getFrameStartNanos() {
        return frameStartNanos;
    }

    public final long getFrameDurationUiNanos() {
        return frameDurationUiNanos;
    }

    public final boolean isJank() {
        return isJank;
    }

    public final List<KeyValuePair> getStates() {
        return states;
    }

    public final void update(long frameStartNanos, long frameDurationUiNanos, boolean isJank) {
        this.frameStartNanos = frameStartNanos;
        this.frameDurationUiNanos = frameDurationUiNanos;
        this.isJank = isJank;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameDataBase)) {
            return false;
        }
        FrameDataBase other = (FrameDataBase) obj;
        return frameStartNanos == other.frameStartNanos
                && frameDurationUiNanos == other.frameDurationUiNanos
                && isJank == other.isJank
                && states.equals(other.states);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(frameStartNanos);
        result = 31 * result + Long.hashCode(frameDurationUiNanos);
        result = 31 * result + Boolean.hashCode(isJank);
        result = 31 * result + states.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "FrameData(frameStartNanos=" + frameStartNanos + ", frameDurationUiNanos=" + frameDurationUiNanos
                + ", isJank=" + isJank + ", states=" + states + ")";
    }
}
