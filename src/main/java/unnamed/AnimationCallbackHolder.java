/*
 * Adapts Animatable2.AnimationCallback to overridable no-op hooks. getAnimationCallback lazily
 * builds one callback that forwards start and end events to onAnimationStart2 and onAnimationEnd2,
 * then caches it in the public field.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class AnimationCallbackHolder {
    public Animatable2.AnimationCallback animationCallback;

    public void onAnimationEnd2(Drawable drawable) {
    }

    public void onAnimationStart2(Drawable drawable) {
    }

    public Animatable2.AnimationCallback getAnimationCallback() {
        // Because of the cache, every call returns the same object, so a registered callback can
        // later be matched for removal.
        return animationCallback = animationCallback != null ? animationCallback : new Animatable2.AnimationCallback() {

            public void onAnimationEnd(Drawable drawable) {
                onAnimationEnd2(drawable);
            }

            public void onAnimationStart(Drawable drawable) {
                onAnimationStart2(drawable);
            }
        };
    }
}
