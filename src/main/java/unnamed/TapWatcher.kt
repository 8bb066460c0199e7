/*
 * Holds back a tap from the debounced touch listener until a wait passes with no further touch.
 * Every touch raises a counter, and a tap records its current value. A coroutine in the owner's
 * lifecycle scope then waits for the inherited delay. It dispatches only if the counter is
 * unchanged, the owner is resumed and the view is still attached.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class TapWatcher(
    val lifecycleOwner: LifecycleOwner,
    debounceDelay: Long = 200L,
) : DebouncedTouchListener(debounceDelay) {
    private var tapCount = 0
    override fun onTouchEvent(view: View, event: MotionEvent) {
        tapCount++
        super.onTouchEvent(view, event)
    }

    override fun onTap(view: View, event: MotionEvent) {
        super.onTap(view, event)
        if (listener !is TapListener) {
            return
        }
        // The count and coordinates are copied now because the coroutine runs after this call
        // returns, when the event may already have been recycled.
        val currentTapCount = tapCount
        val x = event.x
        val y = event.y
        LifecycleScopes.getLifecycleScope(lifecycleOwner).launch {
            delay(delay.milliseconds)
            // Any further touch during the delay cancels this single tap.
            if (currentTapCount != tapCount || !lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return@launch
            }
            if (!view.isAttachedToWindow) {
                return@launch
            }
            dispatchTap(view, x, y)
        }
    }

    open fun dispatchTap(view: View, x: Float, y: Float) {
        (listener as? TapListener)?.onTapped(view, x, y)
    }

    interface TapListener : Listener {
        /**
         * The empty default body lets implementers leave taps unhandled.
         */
        fun onTapped(view: View, x: Float, y: Float) {
        }
    }
}
