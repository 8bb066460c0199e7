/*
 * Forwards every gesture callback to an optional, replaceable delegate. Boolean callbacks return
 * the delegate's result, or the base class default when no delegate is set. The two void
 * callbacks, long press and show press, run the base implementation first and then notify the
 * delegate.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Because delegate is a var, it can be swapped or cleared at any time; later events follow the new
 * value.
 */
class GestureListenerDelegate(var delegate: GestureDetector.SimpleOnGestureListener? = null) : GestureDetector.SimpleOnGestureListener() {
    override fun onContextClick(e: MotionEvent): Boolean {
       return delegate?.onContextClick(e)?: super.onContextClick(e)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return delegate?.onDoubleTap(e)?: super.onDoubleTap(e)
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return delegate?.onDoubleTapEvent(e)?: super.onDoubleTapEvent(e)
    }

    override fun onDown(e: MotionEvent): Boolean {
        return delegate?.onDown(e)?: super.onDown(e)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return delegate?.onFling(e1, e2, velocityX, velocityY)?: super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onLongPress(e: MotionEvent) {
        super.onLongPress(e)
        delegate?.onLongPress(e)
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return delegate?.onScroll(e1, e2, distanceX, distanceY)?: super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onShowPress(e: MotionEvent) {
        super.onShowPress(e)
        delegate?.onShowPress(e)
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        return delegate?.onSingleTapConfirmed(event)?: super.onSingleTapConfirmed(event)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return delegate?.onSingleTapUp(e)?: super.onSingleTapUp(e)
    }
}
