/*
 * When the drag listener is disabled, measures where the track's centre lies as a fraction of the
 * content width. Below 0.5 it animates the left edge to the content start, and at 0.5 or more to
 * the content's right edge minus the track width. Enabling it cancels any running animation. The
 * animator is held only through a weak reference, each frame goes to setProgress, and onSettled
 * receives the fraction measured before the animation began.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.RectF;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Snaps the track to the start or the end of its content, by the half its centre lies in.
 */
public class ScrollAnimator extends DragGestureListener {
  public WeakReference<ValueAnimator> ref;

  public static void applyAnimatedValue(ScrollAnimator scrollAnimator, ValueAnimator it) {
    Object animatedValue = it.getAnimatedValue();
    // Each frame passes the interpolated left edge to the scroller.
    scrollAnimator.getHost().getScroller().setProgress((Float) animatedValue, false);
  }

  public ScrollAnimator(ScrollHost host) {
    super(Objects.requireNonNull(host));
  }

  public Float computeTargetLeft(float fraction, RectF bounds) {
    RectF contentBounds = getHost().getScroller().getContentBounds();
    float f = 0.0f;
    // Without content bounds, the range runs from 0 to the content width.
    float right = contentBounds != null ? contentBounds.right : getHost().getScroller().getContentWidth();
    if (contentBounds != null) {
      f = contentBounds.left;
    }
    // For example, with content width 1000, track width 200 and left 500, the centre is 600 and
    // the fraction 0.6, so the target is 1000 - 200 = 800.
    float targetLeft = fraction >= 0.5f ? right - bounds.width() : f;
    if (targetLeft == bounds.left) {
      // Null means the track is already in place, so no animation is started.
      return null;
    }
    return Float.valueOf(targetLeft);
  }

  public final float getCurrentFraction() {
    RectF bounds = getHost().getScroller().getBounds();
    float centerX = bounds.left + (bounds.width() / 2.0f);
    int contentWidth = getHost().getScroller().getContentWidth();
    // Prevents division by zero. Empty content counts as fraction 0, which snaps to the start.
    if (contentWidth <= 0) {
      return 0.0f;
    }
    return centerX / contentWidth;
  }

  public void onSettled(float fraction) {
  }

  public final void cancelAnimation() {
    ValueAnimator valueAnimator;
    WeakReference<ValueAnimator> reference = this.ref;
    if (reference != null) {
      valueAnimator = reference.get();
    } else {
      valueAnimator = null;
    }
    ValueAnimator valueAnimator2 = valueAnimator;
    if (valueAnimator2 != null) {
      // Update listeners are removed first so the cancelled animation sends no more progress.
      valueAnimator2.removeAllUpdateListeners();
      valueAnimator2.cancel();
    }
    WeakReference<ValueAnimator> reference2 = this.ref;
    if (reference2 != null) {
      reference2.clear();
    }
    this.ref = null;
  }

  @Override
  public void onEnabledChanged(boolean enabled) {
    super.onEnabledChanged(enabled);
    if (enabled) {
      cancelAnimation();
    } else {
      animateToTarget();
    }
  }

  public final void animateToTarget() {
    float fraction = getCurrentFraction();
    RectF bounds = getHost().getScroller().getBounds();
    Float computeTargetLeft = computeTargetLeft(fraction, bounds);
    if (computeTargetLeft != null) {
      float target = computeTargetLeft.floatValue();
      ValueAnimator animator = ValueAnimator.ofFloat(bounds.left, target);
      // Only a weak reference is kept. If the animator has been collected, cancelAnimation finds
      // nothing to stop.
      this.ref = new WeakReference<>(animator);
      animator.addUpdateListener(valueAnimator -> applyAnimatedValue(this, valueAnimator));
      animator.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          // Passes the fraction captured when the animation started, not a fresh measurement.
          ScrollAnimator.this.onSettled(fraction);
        }
      });
      animator.start();
    }
  }
}
