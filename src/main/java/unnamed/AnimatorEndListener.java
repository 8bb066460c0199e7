/*
 * Forwards Android animator start and end events to optional callbacks, using a latched flag so
 * repeated end events after the first are ignored; cancel and repeat events do nothing here.
 */
package unnamed;

import android.animation.Animator;
import kotlin.Unit;

/** Runs onStart on every start and onEnd only on the first end. */
public class AnimatorEndListener implements Animator.AnimatorListener {
  public ResultFunction<Unit> onEnd, onStart;
  public boolean ended;

  @Override
  public void onAnimationStart(Animator animation) {
    if (this.onStart != null) {
      this.onStart.invoke();
    }

  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (!this.ended) {
      if (this.onEnd != null) {
        this.onEnd.invoke();
      }

      // Never reset, so reusing this listener for another run skips onEnd.
      this.ended = true;
    }
  }

  @Override
  public void onAnimationCancel(Animator animation) {

  }

  @Override
  public void onAnimationRepeat(Animator animation) {

  }
}
