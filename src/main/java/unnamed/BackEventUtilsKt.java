package unnamed;

import android.os.Build;
import android.window.BackEvent;

public final class BackEventUtilsKt {

    public static final NavigationEvent toCompat(BackEvent $this$toCompat) {
        float touchX = $this$toCompat.getTouchX();
        float touchY = $this$toCompat.getTouchY();
        float animatedProgress = $this$toCompat.getProgress();
        int animationDirection = $this$toCompat.getSwipeEdge();
        // getFrameTimeMillis exists only from API 36; earlier releases report 0.
        long frameTimeMillis = Build.VERSION.SDK_INT >= 36 ? $this$toCompat.getFrameTimeMillis() : 0L;

        return new NavigationEvent(animationDirection, animatedProgress, touchX, touchY, frameTimeMillis);
    }
}
