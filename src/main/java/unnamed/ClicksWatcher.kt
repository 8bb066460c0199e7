package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * Counts taps on a [View] and reports a tap to a [TapListener] only when no
 * further tap arrives within the timeout after the first one.
 *
 * @param scope The [LifecycleOwner] whose scope drives the tap-delay timer.
 *              The callback is skipped unless the owner is at least resumed
 *              when the timer fires.
 * @param timeoutMillis Time in milliseconds to wait for a further tap. Default 200 ms.
 */
open class ClicksWatcher(
    val scope: LifecycleOwner,
    timeoutMillis: Long = 200,
) : BaseTouchListener(timeoutMillis) {

    interface TapListener : BaseTouchListener.Listener {
        fun onTap(v: View, x: Float, y: Float) {}
    }

    /** Number of taps seen so far. */
    private var tapCount = 0

    override fun onTapped(v: View, e: MotionEvent) {
        // Every tap bumps the count; the timer started on the first tap compares against it.
        tapCount++
        super.onTapped(v, e)
    }

    /**
     * When the first down event arrives, schedule tap dispatch
     * after [timeoutMillis] ms.
     */
    override fun onFirstTapped(v: View, e: MotionEvent) {
        super.onFirstTapped(v, e)
        if (listener !is TapListener) return
        // Count and coordinates are copied now because the MotionEvent may be reused once dispatch
        // returns.
        val count = tapCount
        val x = e.x
        val y = e.y
        scope.lifecycleScope.launch {
            delay(timeoutMillis.milliseconds)
            // Any further tap within the timeout changes the count, so no single tap is reported.
            if (count != tapCount) return@launch
            // The launched timer is cancelled with the owner's lifecycleScope; a paused or stopped
            // owner just drops the tap.
            if (!scope.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@launch
            if (!v.isAttachedToWindow) return@launch
            notifyTap(v, x, y)
        }
    }

    open fun notifyTap(v: View, x: Float, y: Float) {
        (listener as? TapListener)?.onTap(v, x, y)
    }
}
