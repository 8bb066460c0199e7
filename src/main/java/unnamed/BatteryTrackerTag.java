/*
 * Holds one log tag, built once in the static initializer and returned by getTag.
 */
package unnamed;

public final class BatteryTrackerTag {
    public static final String TAG;

    public static final String getTag() {
        return TAG;
    }

    static {
        TAG = Logger2.createTag("BatteryChrgTracker");
    }
}
