package unnamed;

import android.view.FrameMetrics;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * A frame timing tracker that collects frame statistics from the platform {@link FrameMetrics} API.
 */
public final class FrameMetricsCollector extends FrameTimingTracker {
    /**
     * The same instance is overwritten and returned by every recordFrame call, so a caller that
     * keeps values across frames must copy them first.
     */
    @NonNull
    public final ExtendedFrameData frameMetrics = new ExtendedFrameData(0, 0, 0, 0, 0, false, getWindow());

    public FrameMetricsCollector(@NonNull FrameCallbackHost callbackHost,
                                 @NonNull View anchor,
                                 @NonNull Window window) {
        super(callbackHost, anchor, window);
    }

    /**
     * Sums the UI thread phases. A frame is janky only when that sum exceeds the threshold, so a
     * sum equal to it is not. Overrun is total minus deadline: for example, 20 - 16 = 4. It is
     * negative when the frame ends early.
     */
    @NonNull
    @Override
    public ExtendedFrameData recordFrame(long frameStartMs, long jankThresholdMs, @NonNull FrameMetrics metrics) {
        // Work done on the UI thread for this frame.
        final long totalDurationMs = (long) metrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION)
                + metrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION)
                + metrics.getMetric(FrameMetrics.ANIMATION_DURATION)
                + metrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION)
                + metrics.getMetric(FrameMetrics.DRAW_DURATION)
                + metrics.getMetric(FrameMetrics.SYNC_DURATION);

        // The frame ends at its start plus the UI thread duration.
        setTotalDuration(frameStartMs + totalDurationMs);

        // A frame is janky when its UI thread work takes longer than the threshold.
        final boolean isJanky = totalDurationMs > jankThresholdMs;

        // CPU time: the UI thread work plus command issue and the buffer swap.
        final long computeFrameTimeMs =
                totalDurationMs +
                        metrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION) +
                        metrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION);

        // Total duration of the frame.
        final long frameTimeMs = metrics.getMetric(FrameMetrics.TOTAL_DURATION);

        final FrameCallCollector callTracker = getCallHolder().getTracker();
        // The drain step is skipped when no call tracker is set.
        if (callTracker != null) {
            callTracker.drain(frameStartMs, getFrameEndTime(), getWindow());
        }

        // Store the result in a shared instance.
        frameMetrics.setValues(frameStartMs, totalDurationMs, computeFrameTimeMs, frameTimeMs,
                // Time by which the frame overran its deadline
                frameTimeMs - metrics.getMetric(FrameMetrics.DEADLINE), isJanky);
        return frameMetrics;
    }

    /**
     * The frame's deadline metric serves as the refresh interval.
     */
    @Override
    public long getRefreshInterval(@NonNull FrameMetrics metrics) {
        return metrics.getMetric(FrameMetrics.DEADLINE);
    }
}
