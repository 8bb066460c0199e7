package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/** Told of a tap on the dragged view and of a drag starting and ending. */
open class DragListener {
    open fun onTap() {}

    open fun onDragStateChanged(dragging: Boolean, moved: Boolean?) {}
}

/**
 * Lets a view be dragged inside its parent: a touch that moves past the touch slop drags it, a
 * touch that does not is a tap.
 */
class DragHelper : View.OnTouchListener {
    private lateinit var view: View
    private var listener: DragListener? = null
    private var enabled = false
    private var dragging = false
    private var downX = 0f
    private var downY = 0f
    private var startX = 0f
    private var startY = 0f

    fun attach(view: View): DragHelper {
        this.view = view
        return this
    }

    @SuppressLint("ClickableViewAccessibility")
    fun init() {
        view.setOnTouchListener(this)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun withListener(listener: DragListener): DragHelper {
        this.listener = listener
        return this
    }

    /** Puts the view at x, y, kept inside its parent. */
    fun moveBy(x: Float, y: Float) {
        val parent = view.parent as? View ?: return
        view.x = x.coerceIn(0f, maxOf(0f, (parent.width - view.width).toFloat()))
        view.y = y.coerceIn(0f, maxOf(0f, (parent.height - view.height).toFloat()))
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!enabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                startX = view.x
                startY = view.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                if (!dragging && dx * dx + dy * dy > ViewConfiguration.get(v.context).scaledTouchSlop.let { it * it }) {
                    dragging = true
                    listener?.onDragStateChanged(true, null)
                }
                if (dragging) moveBy(startX + dx, startY + dy)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    listener?.onDragStateChanged(false, true)
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    listener?.onTap()
                }
            }
        }
        return true
    }
}
