package unnamed;

import android.util.Log;

/**
 * The app's analytics sink: boot steps and service timings go to the debug log; no analytics
 * service receives them.
 */
public final class AnalyticsConfig {
    public static final AnalyticsConfig DEFAULT = new AnalyticsConfig();

    private static final String TAG = "Analytics";

    /** One step of a cold start: its cost since the previous step and the sum since the start, in ms. */
    public void record(BootEvent step, long cost, long sum, BootSession session) {
        Log.d(TAG, "boot " + session + " " + step + " cost=" + cost + " sum=" + sum);
    }

    /** Whether a feature mode is in use now, such as the files page's access to the whole storage. */
    public void setEnabled(Features.Mode mode, boolean enabled) {
        Log.d(TAG, "mode " + mode + " enabled=" + enabled);
    }

    /** A service's timing: tag names the service (100 backup, 300 audio), duration -2 means unmeasured. */
    public void reportTiming(int tag, int kind, int reason, long duration) {
        Log.d(TAG, "timing " + tag + "/" + kind + " reason=" + reason + " duration=" + duration);
    }
}
