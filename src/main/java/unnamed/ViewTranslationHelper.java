package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

/**
 * Animation strategy that moves views horizontally with plain translationX values and reports zero
 * start and end margins.
 */
public final class ViewTranslationHelper extends AnimationStrategy {
   @Override
   public <V extends View> ViewPropertyAnimator animateTranslationX(V view, int i) {
      // The int offset is cast to float pixels; the animation starts when the animator is started
      // or the frame runs.
      return view.animate().translationX((float)i);
   }

   @Override
   public int getEndMargin() {
      return 0;
   }

   @Override
   public int getStartMargin() {
      return 0;
   }

   @Override
   public <V extends View> int getMeasuredWidthWithMargin(V view, ViewGroup.MarginLayoutParams params) {
      // Only the right margin is added; a width of 200 with rightMargin 16 gives 216, whatever the
      // left margin is.
      return view.getMeasuredWidth() + params.rightMargin;
   }

   @Override
   public <V extends View> void setTranslationX(V view, int i) {
      view.setTranslationX((float)i);
   }
}
