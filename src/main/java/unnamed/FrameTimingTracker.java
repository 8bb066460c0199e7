package unnamed;

import android.view.FrameMetrics;
import android.view.View;
import android.view.Window;

/**
 * A FrameMetricsTracker that reads the intended vsync timestamp of each frame.
 */
public class FrameTimingTracker extends FrameMetricsTracker {

    /**
     * Creates a new FrameTimingTracker instance.
     *
     * @param monitor  The parent JankStatsMonitor
     * @param view     The view passed on to the base tracker
     * @param receiver The window passed on to the base tracker
     */
    public FrameTimingTracker(JankStatsMonitor monitor, View view, Window receiver) {
        super(monitor, view, receiver);
    }

    /**
     * Extracts the intended vsync timestamp metric from the given FrameMetrics.
     *
     * @param metrics The frame metrics to read from
     * @return        The intended vsync timestamp of the frame
     */
    @Override
    public long getTotalDuration(FrameMetrics metrics) {
        // Returns an absolute timestamp in nanoseconds, not a span between events; this metric
        // constant needs API level 26 or later.
        return metrics.getMetric(FrameMetrics.INTENDED_VSYNC_TIMESTAMP);
    }
}
