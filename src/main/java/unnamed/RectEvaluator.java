/*
 * Animator evaluator that interpolates each edge of a Rect linearly between the start and end
 * values.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator<Rect> {
    public Rect reuseRect;

    @Override
    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
        // Each edge is start + (int)((end - start) * fraction), truncated toward zero, e.g. left 0
        // to 10 at fraction 0.25 gives 2.
        int leftDelta = startValue.left + ((int) (((float) (endValue.left - startValue.left)) * fraction));
        int topDelta = startValue.top + ((int) (((float) (endValue.top - startValue.top)) * fraction));
        int rightDelta = startValue.right + ((int) (((float) (endValue.right - startValue.right)) * fraction));
        int bottomDelta = startValue.bottom + ((int) (((float) (endValue.bottom - startValue.bottom)) * fraction));
        // With reuseRect set, the same instance is filled and returned on every call, so callers
        // must not keep it; otherwise a new Rect is made each time.
        if (this.reuseRect == null) {
            return new Rect(leftDelta, topDelta, rightDelta, bottomDelta);
        }
        this.reuseRect.set(leftDelta, topDelta, rightDelta, bottomDelta);
        return this.reuseRect;
    }
}
