/*
 * Inflates an Animator from an animation resource id by passing the context and id straight to
 * AnimatorInflater.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;

/**
 * Minimal wrapper around AnimatorInflater.loadAnimator.
 */
public class AnimatorLoader {
    public static Animator loadAnimator(Context context, int animId) {
        return AnimatorInflater.loadAnimator(context, animId);
    }
}
