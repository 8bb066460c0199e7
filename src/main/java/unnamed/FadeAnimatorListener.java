/*
 * Clears the fade state of an AnimatedFadeFragment by calling its cancelAnimation once the
 * animation is cancelled or ends. Both onAnimationEnd overloads are overridden, so cleanup happens
 * whichever one the framework calls.
 */
package unnamed;

import android.animation.Animator;

public final class FadeAnimatorListener extends AnimatorCallbacks {
   public final AnimatedFadeFragment fragment;

   public FadeAnimatorListener(AnimatedFadeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onAnimationCancel(Animator animation) {
      super.onAnimationCancel(animation);
      this.fragment.cancelAnimation();
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      super.onAnimationEnd(animation);
      this.fragment.cancelAnimation();
   }

   @Override
   public void onAnimationEnd(Animator animation, boolean reverse) {
      super.onAnimationEnd(animation, reverse);
      this.fragment.cancelAnimation();
   }
}
