/*
 * Extends LinearLayoutManager so the RecyclerView can turn down a request to scroll a child into
 * view when that child's focused view is a TextView. A request is refused when the one-shot flag
 * set through setSkipNextScroll is on or autoScroll is off, and refusing clears the one-shot flag.
 */
package core.writer.activity.edit

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 子项中有获得焦点的 TextView 时，可按需跳过 RecyclerView 的自动滚动
 */
class EditLayoutManager(context: Context?) : LinearLayoutManager(context) {
    /**
     * One-shot: cleared by the first request it causes to be refused.
     */
    private var skipNextScroll = false
    var autoScroll = true

    /**
     * Looks only at the direct focused child of target, not at deeper descendants; a target that
     * is not a ViewGroup gives false.
     */
    fun hasFocusedTextChild(target: View?): Boolean {
        if (!(target is ViewGroup)) return false
        val focusedChild = target.focusedChild
        return focusedChild is TextView
    }

    fun setSkipNextScroll(skip: Boolean) {
        skipNextScroll = skip
    }

    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean): Boolean {
        if ((skipNextScroll || !autoScroll)
                && hasFocusedTextChild(child)) {
            // Resetting here means a skip covers exactly one refused request, while autoScroll
            // stays in force until changed.
            skipNextScroll = false
            return false
        }
        return super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible)
    }
}
