/*
 * Implements each of the three Animation.AnimationListener callbacks as an empty method, so a
 * subclass can override only the callbacks it needs.
 */
package unnamed;

import android.view.animation.Animation;

public class NoOpAnimationListener implements Animation.AnimationListener {
    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }
}
