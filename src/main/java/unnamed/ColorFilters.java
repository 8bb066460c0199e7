/*
 * Builds a color filter from a color and a FilterSpec. On API 29 and later it uses a
 * BlendModeColorFilter with the spec's BlendMode; earlier it uses a PorterDuffColorFilter with its
 * PorterDuff.Mode. When the spec maps to no mode, null is returned instead of a filter.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public class ColorFilters {
    public static ColorFilter create(int color, FilterSpec spec) {
        if (Build.VERSION.SDK_INT >= 29) {
            Object blendMode = FilterApi.Api29Impl.toBlendMode(spec);
            if (blendMode == null) return null;
            return BlendModeHelper.createBlend(color, blendMode);
        } else {
            PorterDuff.Mode mode = FilterApi.toPorterDuffMode(spec);
            if (mode == null) return null;
            return new PorterDuffColorFilter(color, mode);
        }
    }

    public static class BlendModeHelper {
        public static ColorFilter createBlend(int color, Object mode) {
            // mode arrives as Object and must be an android.graphics.BlendMode; anything else
            // fails this cast.
            return new BlendModeColorFilter(color, (BlendMode) mode);
        }
    }

}
