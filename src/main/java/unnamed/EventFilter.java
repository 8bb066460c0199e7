package unnamed;

import android.util.Log;

/**
 * The analytics sink that hears where the note screen was opened from; it goes to the debug log,
 * no analytics service receives it.
 */
public final class EventFilter {
    public static final EventFilter DEFAULT = new EventFilter();

    private static final String TAG = "Analytics";

    public void setSource(NoteLaunchMode source, boolean flag) {
        Log.d(TAG, "note source " + source + " " + flag);
    }
}
