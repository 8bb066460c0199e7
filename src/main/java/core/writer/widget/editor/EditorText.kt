/*
 * A text editor that can be made unfocusable while an action runs; the next onDraw or onPreDraw
 * posts a restore of focusability to the next animation frame. It can also hold back the soft
 * keyboard on focus for one second, run a hook before each long click, and withhold autofill
 * structure.
 */
package core.writer.widget.editor

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewStructure
import core.writer.widget.text.AppEditText

class EditorText(context: Context, set: AttributeSet?) : AppEditText(context, set) {
    /**
     * Runs before the default long-click handling each time performLongClick is called.
     */
    var beforePerformLongClick: Function0<Unit>? = null
    /**
     * Only true withholds autofill structure; null and false keep the default behaviour.
     */
    var disableAutoFillStructureProvider: Boolean? = null

    private var pendingText: String? = null

    private val showSoftInputRunnable = Runnable {
        showSoftInputOnFocusNow(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(showSoftInputRunnable)
        // Detaching cancels any pending delayed re-enable, so soft input is turned back on here or
        // it would stay off.
        setShowSoftInputOnFocus(true)
    }

    /**
     * Focusability stays off until a draw picks up the pending text; empty text never triggers the
     * restore.
     */
    fun runUnfocused(text: String, action: Function0<Unit>) {
        pendingText = text
        setFocusable(false)
        setFocusableInTouchMode(false)
        try {
            action.invoke()
        } finally {
            invalidate()
        }
    }

    /**
     * Calling again before the 1000 ms pass cancels the earlier post and restarts the delay.
     */
    fun delayShowSoftInput() {
        setShowSoftInputOnFocus(false)
        removeCallbacks(showSoftInputRunnable)
        postDelayed(showSoftInputRunnable, 1000L)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        applyPendingText()
    }

    override fun onPreDraw(): Boolean {
        val touchMode = super.onPreDraw()
        applyPendingText()
        return touchMode
    }

    override fun performLongClick(): Boolean {
        beforePerformLongClick?.invoke()
        return super.performLongClick()
    }

    override fun onProvideAutofillStructure(structure: ViewStructure?, flags: Int) {
        if (disableAutoFillStructureProvider == true) return

        super.onProvideAutofillStructure(structure, flags)
    }

    private fun applyPendingText() {
        val text = pendingText
        // Clearing the field before posting means both draw hooks together post only one restore
        // per runUnfocused call.
        if (text.isNullOrEmpty()) return
        pendingText = null
        postOnAnimation {
            restoreFocusable(text, this)
        }
    }

    companion object {
        private fun showSoftInputOnFocusNow(text: EditorText) {
            text.setShowSoftInputOnFocus(true)
        }

        private fun restoreFocusable(s: String, text: EditorText) {
            text.setFocusable(true)
            text.setFocusableInTouchMode(true)
        }
    }
}
