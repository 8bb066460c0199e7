/*
 * View helpers: a lazy depth-first walk over a view tree, and a delayed post on the animation
 * timeline.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

private fun invokeAction(action: () -> Unit) = action()

/**
 * Pre-order: each view is yielded before its children, and subtrees are visited only as the
 * sequence is consumed.
 */
fun View.allViews(): Sequence<View> = sequence {
    yield(this@allViews)
    if (this@allViews is ViewGroup) {
        this@allViews.children.forEach {
            yieldAll(it.allViews())
        }
    }
}

/**
 * Returns the posted Runnable so the caller can remove it before it runs.
 */
fun View.postDelayed(delay: Long, action: () -> Unit): Runnable =
    Runnable { invokeAction(action) }.also {
        postOnAnimationDelayed(it, delay)
    }
