/*
 * Moves views along the horizontal axis by negating the given amount, so they shift left. The
 * distance a view travels is the container's measured width plus its left margin, and the start
 * offset is 0.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class TranslationAnimator extends AnimationStrategy {
   @Override
   public <V extends View> ViewPropertyAnimator animateTranslation(V view, int value) {
      // A value of 100 moves the view 100 pixels to the left.
      return view.animate().translationX((float)(-value));
   }

   @Override
   public <V extends View> void setTranslation(V view, int value) {
      view.setTranslationX((float)(-value));
   }

   @Override
   public <V extends View> int getSize(V container, ViewGroup.MarginLayoutParams lp) {
      return container.getMeasuredWidth() + lp.leftMargin;
   }

   @Override
   public int getInitialOffset() {
      return 0;
   }

   @Override
   public int getAnimationType() {
      return 2;
   }
}
