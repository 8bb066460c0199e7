/*
 * A LinearLayout holding a title TextView and an EditorText, bound by id after inflation, that
 * stretches the editor to fill the height the parent has left below the title. onMeasure measures
 * normally first. If the editor or the layout comes out shorter than the parent, it re-measures
 * the editor at an exact size and takes the parent's measured size as its own.
 */
package core.writer.activity.edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import core.mate.ui.bind.ViewBinder
import core.mate.ui.bind.ViewProperty
import core.writer.R

class EditorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), ViewBinder {

    override var viewProperties: MutableList<ViewProperty<*>>? = null

    val titleTxt: TextView by bindView(
            id = R.id.textView_edit_title
    )

    val editorText: EditorText by bindView(
            id = R.id.editText_edit_content
    )

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Binding waits until inflation has finished, when the children with these ids exist.
        bindViews(this)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val titleTxtHeight = titleTxt.measuredHeight
        // Requires the layout to sit inside a View parent; the cast fails otherwise.
        val parentView = parent as View
        val parentWidth = parentView.measuredWidth
        // Height left for the editor below the title inside the parent
        val parentHeight = parentView.measuredHeight - titleTxtHeight -
            (parentView.paddingTop + paddingTop)

        // Example: a parent 1000 tall with top padding 10, own padding 5 and a title 80 tall
        // leaves 905, so an editor measured at 600 is forced to exactly 905.
        if (
            editorText.measuredHeight < parentHeight
            || measuredHeight < parentView.measuredHeight
            ) {

            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                parentWidth,
                View.MeasureSpec.EXACTLY
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                parentHeight,
                View.MeasureSpec.EXACTLY
            )
            editorText.measure(widthSpec, heightSpec)

            // The layout reports the parent's full size, state bits included, in place of the size
            // from its children.
            this@EditorLayout.setMeasuredDimension(
                parentView.measuredWidthAndState,
                parentView.measuredHeightAndState
            )
        }
    }

}
