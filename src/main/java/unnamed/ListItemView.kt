package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import kotlin.math.max

class ListItemView(context: Context) : ViewGroup(context), RowView {

    var style: ItemStyle = ItemStyle.MAIN

    var anchorView: ImageView? = null
    var titleTextView: TextView? = null
    var subtitleTextView: TextView? = null
    var thirdTitleTextView: TextView? = null

    init {
        // Vertical padding only; start and end padding stay 0.
        setPaddingRelative(0, TextInputUtils.getStaticSize(), 0, TextInputUtils.getStaticSize())
    }

    override fun set(itemStyle: ItemStyle) {
        style = itemStyle
        setBackgroundResource(itemStyle.backgroundRes())
    }

    /**
     * 1 is title, 2 subtitle, 3 third title, 4 anchor; any other index is logged and gives null.
     */
    override fun findViewById2(i: Int): View? {
        return when (i) {
            1 -> obtainTitleView()
            2 -> obtainSubtitleView()
            3 -> obtainThirdTitleView()
            4 -> obtainAnchorView()
            else -> {
                DebugLog.log("Invalid ", i)
                return null
            }
        }
    }

    /**
     * Same index mapping; null also means that view has not been created yet.
     */
    override fun getVisibilityAt(i: Int): Int? {
        return when (i) {
            1 -> titleTextView?.visibility
            2 -> subtitleTextView?.visibility
            3 -> thirdTitleTextView?.visibility
            4 -> anchorView?.visibility
            else -> {
                DebugLog.log("Invalid ", i)
                return null
            }
        }
    }

    override val common: ItemViewHelper by createLazyWithMode(LazyThreadSafetyMode.NONE) {
        ItemViewHelper(this)
    }
    override val root: View
        get() = this

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)

        // Only a GONE or absent anchor frees its width; an INVISIBLE one still takes space.
        val anchorViewVisible = anchorView?.let {
            it.visibility != GONE
        } == true

        val anchorWidth = if (anchorViewVisible) {
            getPadding()
        } else {
            0
        }

        val max: Int
        val largeWidth: Boolean
        // With no bound the text may grow freely; otherwise it gets the width left after padding
        // and anchor, never below 0.
        if (mode == MeasureSpec.UNSPECIFIED) {
            max = Int.MAX_VALUE
            largeWidth = false
        } else {
            // exactly and at_most
            max = (size - paddingStart - paddingEnd - anchorWidth).coerceAtLeast(0)
            largeWidth = true
        }

        val title = titleTextView
        val subtitle = subtitleTextView
        val thirdTitle = thirdTitleTextView

        val titleWidth = notchMeasureWidth(title, TextInputUtils.getReturnSize(), 0, TextInputUtils.getReturnSize(), 0, max, largeWidth)
        val subTitleWidth =
            notchMeasureWidth(subtitle, TextInputUtils.getReturnSize(), TextInputUtils.getSwitchSize(), TextInputUtils.getReturnSize(), 0, max, largeWidth)
        val thirdTitleWidth =
            notchMeasureWidth(thirdTitle, TextInputUtils.getReturnSize(), TextInputUtils.getSwitchSize(), TextInputUtils.getReturnSize(), 0, max, largeWidth)

        // Content width is the widest of the three text rows.
        val maxWidth = max(
            max(
                titleWidth,
                subTitleWidth
            ), thirdTitleWidth
        )

        val maxHeight = notchMeasureHeight(title, subtitle, thirdTitle)

        val totalWidth = paddingStart + paddingEnd + anchorWidth + maxWidth
        val totalHeight = paddingTop + paddingBottom + maxHeight

        anchorView?.let {
            if (anchorViewVisible) {
                // The anchor is forced to PADDING wide and the full row height, padding included.
                val anchorHeight = MeasureSpec.makeMeasureSpec(totalHeight.coerceAtLeast(0), MeasureSpec.EXACTLY)
                it.measure(MeasureSpec.makeMeasureSpec(getPadding(), MeasureSpec.EXACTLY), anchorHeight)
            }
        }

        // Under EXACTLY or AT_MOST the row takes the whole offered width, not just its content
        // width.
        val finalWidth = if (mode == MeasureSpec.UNSPECIFIED) {
            totalWidth
        } else {
            size
        }

        setMeasuredDimension(
            finalWidth,
            resolveSize(totalHeight, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutChildren(changed, l, t, r, b)
    }

    override fun setOpenedDrawable(set: Boolean) {
        super<RowView>.setOpenedDrawable(set)
    }

    override fun getImageViewAt(i: Int): ImageView? {
        return super<RowView>.getImageViewAt(i)
    }

    override fun getTextViewAt(i: Int): TextView? {
        return super<RowView>.getTextViewAt(i)
    }

    companion object {
        /**
         * shl 2 multiplies by 4: a return size of 12 gives 48.
         */
        private val PADDING = TextInputUtils.getReturnSize() shl 2
        fun getPadding(): Int {
            return PADDING
        }
    }
}
