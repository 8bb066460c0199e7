/*
 * Builds a log tag once, at class load, and returns it from getTag; a null tag makes class
 * initialization fail.
 */
package unnamed;

import java.util.Objects;

public final class BatteryTracker {
    public static final String TAG;

    static {
        String tag = Logger4.createTag("BatteryChrgTracker");
        Objects.requireNonNull(tag);
        TAG = tag;
    }

    public static final String getTag() {
        return TAG;
    }
}
