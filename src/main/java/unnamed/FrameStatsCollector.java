/*
 * Turns per-frame FrameMetrics readings into jank records for the tracker it extends. Each frame's
 * duration is the sum of six metrics. That sum advances the cumulative time, lets an optional
 * state tracker collect states for the frame's span, and is compared with the expected duration.
 * The result is written into one reusable record.
 */
package unnamed;

import android.view.FrameMetrics;
import android.view.View;
import android.view.Window;

import java.util.Objects;

public final class FrameStatsCollector extends FrameTimingTracker {
    /**
     * One instance is reused: every buildFrameData call overwrites and returns this same object,
     * so a caller must copy it before the next frame if it needs to keep a value.
     */
    public final JankFrameData frameStats = new JankFrameData(0L, 0L, 0L, 0L, 0L, false, getSamples());

    public FrameStatsCollector(JankStatsMonitor window, View tracker, Window listener) {
        super(window, tracker, listener);
        Objects.requireNonNull(window);
        Objects.requireNonNull(tracker);
        Objects.requireNonNull(listener);
    }

    @Override
    public JankFrameData buildFrameData(long frameStartNanos, long expectedDurationNanos, FrameMetrics frameMetrics) {

        Objects.requireNonNull(frameMetrics);

        // Adds metric ids 0 through 5. With those six readings at 1, 2, 3, 4, 5 and 6 ms, the
        // duration is 21 ms.
        long durationNanos = frameMetrics.getMetric(0) + frameMetrics.getMetric(1) + frameMetrics.getMetric(2) + frameMetrics.getMetric(3) + frameMetrics.getMetric(4) + frameMetrics.getMetric(5);
        long frameTime = frameStartNanos + durationNanos;
        setCumulativeTime(frameTime);
        PendingCallTracker metricsState = getTracker().getCache();
        // The state tracker is optional, and the frame is still recorded without it.
        if (metricsState != null) {
            metricsState.collectFrameStates(frameStartNanos, frameTime, getSamples());
        }
        // The comparison is strict. A 21 ms frame against a 16.7 ms budget is jank, but a frame
        // exactly equal to the budget is not.
        boolean isJank = durationNanos > expectedDurationNanos;
        long intendedFrameTimeNanos = frameMetrics.getMetric(8);
        // Metric 8 minus metric 12 plus metric 7. Readings of 30, 10 and 2 give 22.
        long startDuration = (intendedFrameTimeNanos - frameMetrics.getMetric(12)) + frameMetrics.getMetric(7);
        // Metric 8 minus metric 13. Readings of 30 and 16 give 14.
        long totalDuration = intendedFrameTimeNanos - frameMetrics.getMetric(13);
        this.frameStats.update(frameStartNanos, durationNanos, startDuration, intendedFrameTimeNanos, totalDuration, isJank);
        return this.frameStats;
    }

    @Override
    public long getDrawDelay(FrameMetrics metric) {
        Objects.requireNonNull(metric);
        // Reads metric 13 directly, the same value subtracted when building totalDuration.
        return metric.getMetric(13);
    }
}
