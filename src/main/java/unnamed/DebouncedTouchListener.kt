package unnamed

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration

/**
 * Turns a view's touch events into gestures for its [Listener] (TapWatcher's base): a press that
 * moves past the touch slop starts a drag, which ends as a fling when let go fast, else as a
 * release, and as a drag cancel when the gesture is cancelled; a press that stays put is a tap
 * and a click. [delay] is how long a subclass waits for a further touch before it takes a tap.
 */
open class DebouncedTouchListener(val delay: Long = 200L) : TouchListener {
    interface Listener {
        fun onDragStart(view: View) {
        }

        fun onDragCancel(view: View, x: Float, y: Float) {
        }

        fun onRelease(view: View) {
        }

        fun onFling(view: View, x: Float, y: Float) {
        }

        fun onClick(view: View) {
        }
    }

    var listener: Listener? = null
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private var velocityTracker: VelocityTracker? = null

    fun setListener(listener: Listener?): DebouncedTouchListener {
        this.listener = listener
        return this
    }

    fun toAdapter(): TouchListenerAdapter = TouchListenerAdapter(this)

    /** Sees every touch event before the gesture is worked out. */
    open fun onTouchEvent(view: View, event: MotionEvent) {
    }

    /** A press let go where it began. */
    open fun onTap(view: View, event: MotionEvent) {
        listener?.onClick(view)
    }

    override fun dispatchTouch(view: View?, e: MotionEvent?) {
        if (view == null || e == null) return
        onTouchEvent(view, e)
        velocityTracker?.addMovement(e)
        super.dispatchTouch(view, e)
    }

    override fun onDown(view: View, e: MotionEvent) {
        downX = e.x
        downY = e.y
        dragging = false
        velocityTracker?.recycle()
        velocityTracker = VelocityTracker.obtain().also { it.addMovement(e) }
    }

    override fun onMove(view: View, e: MotionEvent) {
        if (dragging) return
        val slop = ViewConfiguration.get(view.context).scaledTouchSlop
        val dx = e.x - downX
        val dy = e.y - downY
        if (dx * dx + dy * dy > slop * slop) {
            dragging = true
            listener?.onDragStart(view)
        }
    }

    override fun onUp(view: View, e: MotionEvent, cancelled: Boolean) {
        val tracker = velocityTracker
        velocityTracker = null
        if (dragging) {
            dragging = false
            if (cancelled) {
                listener?.onDragCancel(view, e.x, e.y)
            } else {
                val configuration = ViewConfiguration.get(view.context)
                tracker?.computeCurrentVelocity(1000, configuration.scaledMaximumFlingVelocity.toFloat())
                val vx = tracker?.xVelocity ?: 0f
                val vy = tracker?.yVelocity ?: 0f
                val minimum = configuration.scaledMinimumFlingVelocity
                if (vx * vx + vy * vy > minimum.toFloat() * minimum) {
                    listener?.onFling(view, e.x, e.y)
                } else {
                    listener?.onRelease(view)
                }
            }
        } else if (!cancelled) {
            onTap(view, e)
        }
        tracker?.recycle()
    }
}
