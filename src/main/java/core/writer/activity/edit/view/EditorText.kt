/*
 * An AppCompatEditText that, on API 28 and above, drops horizontal drags begun while nothing is
 * selected, and turns a few known long-click exceptions into crash reports. dispatchTouchEvent
 * records the down position and whether the gesture began without a selection. onSelectionChanged
 * clears that mark when a tap only places the cursor, so later moves pass through. Both long-click
 * overloads catch exceptions, report the matching ones through CrashReporter and rethrow the rest.
 */
package core.writer.activity.edit.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.appcompat.widget.AppCompatEditText

import core.writer.report.CrashReporter
import core.writer.util.lazyFast

import kotlin.math.abs

class EditorText(
        context: Context
        , attrs: AttributeSet?
) : AppCompatEditText(context, attrs) {
    companion object {
        val isApi28Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    /**
     * Matches by exception type and a substring of its message; a null message never matches.
     */
    private fun Exception.isIgnorableCrash(): Boolean {
        val message = message
        return (this is NullPointerException && message?.contains("SelectionModifierCursorController.hide()") == true) ||
            (this is NullPointerException && message?.contains("InsertionPointCursorController.onDetached()") == true) ||
            (this is IllegalStateException && message?.contains("Drag shadow dimensions must be positive") == true)
    }

    private val touchSlopLazy = lazyFast { ViewConfiguration.get(this@EditorText.context).scaledTouchSlop }

    private fun getTouchSlop(): Int {
        return touchSlopLazy.value
    }

    private var lastTouchX = 0f
    private var touchDown = false
    private var moved = false
    private var selectionByTouch = false

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val touchX = event?.x
        // Below API 28, or with a null event, touches go straight to the default handling and none
        // of the gesture state changes.
        if (!isApi28Plus || touchX == null || event == null) {
            return super.dispatchTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = touchX
                touchDown = true
                moved = false
                // Set only at down: true means the gesture began with no selection, which makes
                // its moves candidates for dropping.
                selectionByTouch = !hasSelection()
            }

            MotionEvent.ACTION_MOVE -> {
                moved = true
                // Example: with a touch slop of 16, a down at x=100 and a move to x=120 is
                // dropped, never reaching super, while a move to x=110 is dispatched; vertical
                // distance is not checked.
                if (selectionByTouch && !hasSelection() && abs(touchX - lastTouchX) >= getTouchSlop()) {
                    // Swallow horizontal drags that started without a selection.
                    return false
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                touchDown = false
                moved = false
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (!isApi28Plus) return
        // Only a collapsed selection made during an unmoved touch counts as a tap.
        if (selectionByTouch && touchDown && !moved && selStart == selEnd) {
            // A plain tap placed the cursor; later moves of this gesture are no longer swallowed.
            selectionByTouch = false
        }
    }

    override fun performLongClick(): Boolean {
        return try {
            super.performLongClick()
        } catch (e: Exception) {
            // Returning true treats the long click as handled after the matched exception has been
            // reported.
            if (e.isIgnorableCrash()) {
                CrashReporter.report(e, this)
                true
            } else {
                throw e
            }
        }
    }

    override fun performLongClick(x: Float, y: Float): Boolean {
        return try {
            super.performLongClick(x, y)
        } catch (e: Exception) {
            if (e.isIgnorableCrash()) {
                CrashReporter.report(e, this)
                true
            } else {
                throw e
            }
        }
    }
}
