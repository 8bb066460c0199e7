/*
 * Relays the end and cancel events of the content fade-in to MainViewComp.cancelAnimation, which
 * detaches this listener and drops the animator.
 */
package core.writer.activity.main

import android.animation.Animator
import ui.SimpleAnimatorListener

internal class FadeInListener(private val comp: MainViewComp) : SimpleAnimatorListener() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        comp.cancelAnimation()
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        comp.cancelAnimation()
    }

    /**
     * A second end callback is harmless, since cancelAnimation has already nulled the animator.
     */
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        super.onAnimationEnd(animation, isReverse)
        comp.cancelAnimation()
    }
}
