/*
 * Holds a view together with animation timings read from its theme and a shared easing curve.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

public abstract class ViewAnimationParams<V extends View> {
    /**
     * Cubic Bezier easing with control points (0.1, 0.1) and (0, 1).
     */
    public final TimeInterpolator interpolator = new PathInterpolator(0.1f, 0.1f, 0.0f, 1.0f);
    public final int durationLong;
    public final int durationMedium;
    public final int durationShort;
    public final V view;

    public ViewAnimationParams(V view) {
        this.view = view;
        Context context = view.getContext();
        // Theme values, with 150, 300 and 100 passed as the defaults for short, long and medium.
        int b = ThemeAttrs.resolveInt(context, AttrIds7.durationShortAttr, 150);
        int m = ThemeAttrs.resolveInt(context, AttrIds7.durationLongAttr, 300);
        this.durationShort = b;
        this.durationLong = m;
        this.durationMedium = ThemeAttrs.resolveInt(context, AttrIds7.durationMediumAttr, 100);
    }
}
