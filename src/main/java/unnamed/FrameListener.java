package unnamed;

/**
 * Told of each frame a registered view draws.
 */
public abstract class FrameListener {
    public FrameListener() {
    }

    public abstract void onFrame(long frameStartNanos, long frameDurationUiNanos, long expectedDurationNanos);
}
