package unnamed;

import android.view.FrameMetrics;
import android.view.View;
import android.view.Window;

/**
 * Frame tracker for one window. startNanos is nonzero only after the listener was successfully
 * added, and it is reset to zero on removal.
 */
public class FrameMetricsTracker extends ViewFrameTracker {
  public final Window window;

  public long startNanos;

  public long lastReportedValue;

  public long cumulativeTime;

  public final FrameData frameData;

  public final Window.OnFrameMetricsAvailableListener listener2;

  /**
   * Reports a frame only if its timestamp falls after enabling and differs from the last report,
   * so a repeated callback for the same frame is dropped.
   */
  public static void onFrameMetrics(FrameMetricsTracker trackedViewRecord,
      JankStatsMonitor tracker, Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {

    // getClass() serves as a null check on frameMetrics.
    frameMetrics.getClass();
    var metric = trackedViewRecord.getTotalDuration(frameMetrics);

    // Stops frames from overlapping: a start earlier than the previous reported frame's end is
    // moved up to that end.
    metric = Math.max(metric, trackedViewRecord.cumulativeTime);
    if (metric >= trackedViewRecord.startNanos && metric != trackedViewRecord.lastReportedValue) {
      // The jank threshold is the draw delay scaled by the monitor's sample rate.
      var durationMs =
          (long) (trackedViewRecord.getDrawDelay(frameMetrics) * tracker.getSampleRate());

      var data = trackedViewRecord.buildFrameData(metric, durationMs, frameMetrics);
      tracker.addState(data);
      trackedViewRecord.lastReportedValue = metric;
    }
  }

  public static void setListenerEnabled(boolean enabled, FrameMetricsTracker trackedView) {
    if (enabled) {
      // Skips adding while already registered. startNanos is set only when the add succeeds, so
      // frames from before enabling are filtered out.
      if (trackedView.startNanos == 0L) {
        var added = HostCompanion.companion.tryAddListener(
                  trackedView.window, trackedView.listener2);
        if (added) {
          trackedView.startNanos = System.nanoTime();
        }
      }
    } else {
      HostCompanion.companion.tryRemoveListener(trackedView.window, trackedView.listener2);
      trackedView.startNanos = 0L;
    }
  }

  public FrameMetricsTracker(JankStatsMonitor tracker, View view,
      Window window) {
    super(tracker,view);
    this.window = window;

    this.frameData = new FrameData(0L, 0L, 0L, false, getSamples());

    this.listener2 = (w, frameMetrics, dropCountSinceLastInvocation) -> {
      onFrameMetrics(this, tracker, w, frameMetrics, dropCountSinceLastInvocation);
    };
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Posted to the decor view so that registering and unregistering run on the view's thread, in
    // order with its other posts.
    this.window.getDecorView().post(() -> {
      setListenerEnabled(enabled, this);
    });
  }

  public final long getCumulativeTime() {
    return this.cumulativeTime;
  }

  public final void setCumulativeTime(long value) {
    this.cumulativeTime = value;
  }

  public long getTotalDuration(FrameMetrics frameMetrics) {
    frameMetrics.getClass();
    return getFrameTimestamp();
  }

  public long getDrawDelay(FrameMetrics frameMetrics) {
    frameMetrics.getClass();
    return queryViewId(getViewRef().get());
  }

  public FrameData buildFrameData(long metric, long threshold, FrameMetrics frameMetrics) {
    frameMetrics.getClass();
    // Sums FrameMetrics ids 0 to 5 (unknown delay, input, animation, layout/measure, draw, sync),
    // all in nanoseconds.
    var totalDurationMs = frameMetrics.getMetric(0) + frameMetrics.getMetric(1)
            + frameMetrics.getMetric(2) + frameMetrics.getMetric(3) + frameMetrics.getMetric(4)
            + frameMetrics.getMetric(5);
    // A start of 1,000,000 ns plus a 16,000,000 ns sum gives 17,000,000, which becomes the floor
    // for the next frame's start.
    this.cumulativeTime = metric + totalDurationMs;

    var metricsState = getTracker().getCache();
    if (metricsState != null) {
      metricsState.collectFrameStates(metric, this.cumulativeTime, getSamples());
    }
    var jank = totalDurationMs > threshold ? true : false;
    var state = frameMetrics.getMetric(8);
    // Reuses one FrameData instance, so a caller holding the returned object sees it overwritten
    // by the next frame.
    this.frameData.updateFrame(metric, totalDurationMs, state, jank);
    return this.frameData;
  }
}
