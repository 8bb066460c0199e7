/*
 * Copies a platform back-gesture event's touch position, progress and swipe edge into a qk5,
 * adding frame time only where the platform provides it.
 */
package unnamed;

import android.os.Build;
import android.window.BackEvent;

public final class BackEventConverter {
    public static final qk5 toBackEventCompat(BackEvent backEvent) {
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        float progress = backEvent.getProgress();
        int swipeEdge = backEvent.getSwipeEdge();
        // Stays 0 below API 36.
        long frameTimeMillis = 0;
        // Frame time is only available from API 36.
        if (Build.VERSION.SDK_INT >= 36) {
            frameTimeMillis = backEvent.getFrameTimeMillis();
        }

        return new qk5(swipeEdge, progress, touchX, touchY, frameTimeMillis);
    }
}
