/*
 * Per-frame callback that passes each frame's timings through the view tracker and hands the
 * result to the monitor.
 */
package unnamed;

public final class Listener extends FrameListener {
    public final JankStatsMonitor monitor;
    public final ViewFrameTracker tracker;

    @Override
    public void onFrame(long frameStartNanos, long frameDurationUiNanos, long frameDurationCpuNanos) {
        // The CPU duration times the sample rate becomes the jank threshold. For example, 20 ms at
        // rate 0.5 gives 10 ms.
        monitor.addState(tracker.trackFrame(
                frameStartNanos,
                frameDurationUiNanos,
                (long) (frameDurationCpuNanos * monitor.getSampleRate())));
    }

    public Listener(JankStatsMonitor monitor, ViewFrameTracker tracker) {
        super();
        this.monitor = monitor;
        this.tracker = tracker;
    }
}
