/*
 * Translation strategy that slides views left along the X axis: every offset is negated before it
 * is applied or animated. Its measured size counts the view's width plus only the left margin,
 * with a fixed direction code and a start offset of zero.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class SlideAnimationStrategy extends TranslationStrategy {
    @Override
    public int getDirection() {
        return 2;
    }

    @Override
    public int getStartOffset() {
        return 0;
    }

    @Override
    public <V extends View> int getWidthWithMargin(V view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        // The right margin is not counted. For example, a measured width of 100 with a left margin
        // of 8 gives 108.
        return view.getMeasuredWidth() + marginLayoutParams.leftMargin;
    }

    @Override
    public <V extends View> void setTranslation(V view, int i) {
        view.setTranslationX((float) (-i));
    }

    @Override
    public <V extends View> ViewPropertyAnimator animateTranslation(V view, int i) {
        ViewPropertyAnimator animate = view.animate();
        // Animates to the negated offset, so an offset of 108 ends the view at translationX -108.
        animate.translationX((float) (-i));
        return animate;
    }
}
