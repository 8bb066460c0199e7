/*
 * Applies the system font weight adjustment to a typeface, returning a new Typeface, or null when
 * no adjustment applies.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

public class FontWeightAdjuster {
    public static Typeface applySystemFontWeight(Context context, Typeface typeface) {
        return applyFontWeightAdjustment(context.getResources().getConfiguration(), typeface);
    }

    public static Typeface applyFontWeightAdjustment(Configuration configuration, Typeface typeface) {
        // The setting does not exist below API 31. Integer.MAX_VALUE marks it as undefined and 0
        // means no change, and each of these cases returns null.
        if (Build.VERSION.SDK_INT < 31) return null;
        if (configuration.fontWeightAdjustment == Integer.MAX_VALUE) return null;
        if (configuration.fontWeightAdjustment == 0) return null;
        if (typeface == null) return null;

        // Example: weight 400 plus adjustment 300 gives 700, while 900 plus 300 is clamped to
        // 1000; the italic style is kept.
        return Typeface.create(typeface,
                androidx.core.math.MathUtils.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000),
                typeface.isItalic());
    }
}
