package unnamed;

import java.util.Objects;

public final class BatteryTracker {
    public static final String TAG;

    static {
        String createTag = Logger4.createTag("BatteryChrgTracker");
        Objects.requireNonNull(createTag);
        TAG = createTag;
    }

    public static final String getTag() {
        return TAG;
    }
}
