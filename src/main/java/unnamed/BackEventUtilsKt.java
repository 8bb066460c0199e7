/*
 * Converts a platform BackEvent into a NavigationEvent, copying the touch position, progress and
 * swipe edge.
 */
package unnamed;

import android.os.Build;
import android.window.BackEvent;

public final class BackEventUtilsKt {

    public static final NavigationEvent toCompat(BackEvent backEvent) {
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        float animatedProgress = backEvent.getProgress();
        int animationDirection = backEvent.getSwipeEdge();
        // The frame time is read only on API level 36 and above; older devices report 0.
        long frameTimeMillis = Build.VERSION.SDK_INT >= 36 ? backEvent.getFrameTimeMillis() : 0L;

        return new NavigationEvent(animationDirection, animatedProgress, touchX, touchY, frameTimeMillis);
    }
}
