/*
 * Handles TouchTrigger requests by toggling one view's clickability and animating a second view
 * between shown and hidden. The running animation is kept in showAnimator or hideAnimator, and
 * each request cancels the other one first.
 */
package unnamed;

import android.view.View;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class ViewFadeToggle implements TouchTrigger.Listener {
    public final View clickableView;
    public final View fadingView;
    public ViewPropertyAnimatorCompat showAnimator;
    public ViewPropertyAnimatorCompat hideAnimator;

    @Override
    public void onStateChanged(boolean visible) {
    }

    @Override
    public void onRequest(boolean visible) {
        // Clickability is the inverse of the flag, and setClickable runs only when the state
        // actually changes.
        boolean shouldBeClickable = !visible;
        if (this.clickableView.isClickable() != shouldBeClickable) {
            this.clickableView.setClickable(shouldBeClickable);
        }

        ViewPropertyAnimatorCompat animator;
        ViewPropertyAnimatorCompat faded;
        ViewPropertyAnimatorCompat scaled;
        if (visible) {
            // A true flag hides fadingView: a show animation still in flight is cancelled so it
            // cannot fight this one over alpha and scale.
            animator = this.showAnimator;
            if (animator != null) {
                animator.cancel();
            }

            this.showAnimator = null;
            animator = ViewCompat.animate(this.fadingView);
            faded = animator.alpha(0.0F);
            scaled = faded.scaleX(0.0F).scaleY(0.0F);
            this.hideAnimator = scaled;
            scaled.start();
        } else {
            animator = this.hideAnimator;
            if (animator != null) {
                animator.cancel();
            }

            this.hideAnimator = null;
            animator = ViewCompat.animate(this.fadingView);
            // A false flag reverses this, bringing alpha and both scales back to 1.
            faded = animator.alpha(1.0F);
            scaled = faded.scaleX(1.0F).scaleY(1.0F);
            this.showAnimator = scaled;
            scaled.start();
        }

    }

    public ViewFadeToggle(View clickableView, View fadingView) {
        this.clickableView = clickableView;
        this.fadingView = fadingView;
    }
}
