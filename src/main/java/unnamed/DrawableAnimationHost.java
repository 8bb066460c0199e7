/*
 * Abstract base that turns Animatable2 start and end events into two overridable hook methods,
 * both of which do nothing by default.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class DrawableAnimationHost {
    public Animatable2.AnimationCallback animationCallback;

    public void onDrawableAnimationStart(Drawable drawable) {
    }

    public void onDrawableAnimationEnd(Drawable drawable) {
    }

    // Lazily creates a callback that forwards animation events to this host.
    public Animatable2.AnimationCallback getAnimationCallback() {
        // The callback is built once and cached, so every call returns the same object, which can
        // then be registered and later unregistered as one instance.
        if (this.animationCallback == null) {
            this.animationCallback = new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationStart(Drawable drawable) {
                    DrawableAnimationHost.this.onDrawableAnimationStart(drawable);
                }

                @Override
                public void onAnimationEnd(Drawable drawable) {
                    DrawableAnimationHost.this.onDrawableAnimationEnd(drawable);
                }
            };
        }
        return this.animationCallback;
    }
}
