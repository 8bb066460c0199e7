/*
 * Base class for interpolators that also supply a float factor value.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class FloatInterpolator implements Interpolator {
    public abstract float getFactor();
}
