package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator<Rect> {
    public Rect reuseRect;

    @Override
    public Rect evaluate(float f, Rect r1, Rect r2) {
        int leftDelta = r1.left + ((int) (((float) (r2.left - r1.left)) * f));
        int topDelta = r1.top + ((int) (((float) (r2.top - r1.top)) * f));
        int rightDelta = r1.right + ((int) (((float) (r2.right - r1.right)) * f));
        int bottomDelta = r1.bottom + ((int) (((float) (r2.bottom - r1.bottom)) * f));
        if (this.reuseRect == null) {
            return new Rect(leftDelta, topDelta, rightDelta, bottomDelta);
        }
        this.reuseRect.set(leftDelta, topDelta, rightDelta, bottomDelta);
        return this.reuseRect;
    }
}
