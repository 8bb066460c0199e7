/*
 * Forwards Android animator start and end events to optional Kotlin callbacks. onStart runs on
 * each start, while onEnd runs at most once per instance because the ended flag is set after it
 * and never cleared.
 */
package unnamed;

import android.animation.Animator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AnimatorCallbacks implements Animator.AnimatorListener {
    public boolean ended;
    public Function0<Unit> onStart;
    public Function0<Unit> onEnd;

    public void onAnimationCancel(Animator animation) {
        animation.getClass();
    }

    public void onAnimationEnd(Animator animation) {
        animation.getClass();
        if (ended)
            return;

        if (onEnd != null)
            onEnd.invoke();

        // This is set only after onEnd returns, so if onEnd throws, a later end event calls it
        // again.
        ended = true;
    }

    public void onAnimationRepeat(Animator animation) {
        animation.getClass();
    }

    public void onAnimationStart(Animator animation) {
        animation.getClass();
        if (onStart != null)
            onStart.invoke();
    }
}
