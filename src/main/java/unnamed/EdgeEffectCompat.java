/*
 * Chooses between EdgeEffect calls that exist from API level 31 and older fallbacks, so callers
 * use one interface across versions. The nested Api31 class is reached only when SDK_INT is at
 * least 31. Each of its methods catches any Throwable and falls back to the older behaviour.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {
    public static EdgeEffect create(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= 31) {
            return Api31.create(context, attrs);
        } else {
            return new EdgeEffect(context);
        }
    }

    public static float pullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return Api31.pullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            edgeEffect.onPull(deltaDistance, displacement);
            // Before API 31 the whole delta counts as consumed; for example, a pull of 0.2 returns
            // 0.2.
            return deltaDistance;
        }
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return Api31.getDistance(edgeEffect);
        } else {
            // Older versions report no stretch distance.
            return 0f;
        }
    }

    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }

    public static class Api31 {
        public static EdgeEffect create(Context context, AttributeSet attrs) {
            try {
                return new EdgeEffect(context, attrs);
            } catch (Throwable e) {
                // Falls back to the constructor that ignores the attributes.
                return new EdgeEffect(context);
            }
        }

        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable e) {
                return 0;
            }
        }

        public static float pullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable e) {
                edgeEffect.onPull(deltaDistance, displacement);
                // After the fallback onPull it reports nothing consumed, unlike the pre-31 path,
                // which returns the full delta.
                return 0;
            }
        }
    }
}
