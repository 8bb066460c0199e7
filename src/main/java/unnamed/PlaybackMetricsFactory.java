/*
 * Creates a new empty builder for Android PlaybackMetrics records.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsFactory {
    public static PlaybackMetrics.Builder createBuilder() {
        return new PlaybackMetrics.Builder();
    }
}
