/*
 * Forwards every end or cancel callback of the fade-in animator, including the overload with a
 * reverse flag, to the fragment's cancelAnimation, which drops its stored animator.
 */
package unnamed;

import android.animation.Animator;

/**
 * Clears the fragment's animator once the fade-in ends or is cancelled.
 */
public final class FadeInListener extends AnimatorEndListener {
   public final FadeInFragment fragment;

   @Override
   public void onAnimationCancel(Animator animator) {
      super.onAnimationCancel(animator);
      // This callback does not re-enter from cancelAnimation's own cancel, because that method
      // removes this listener first.
      this.fragment.cancelAnimation();
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);
      this.fragment.cancelAnimation();
   }

   @Override
   public void onAnimationEnd(Animator animator, boolean isReverse) {
      super.onAnimationEnd(animator, isReverse);
      this.fragment.cancelAnimation();
   }

   public FadeInListener(FadeInFragment fragment) {
      this.fragment = fragment;
   }
}
