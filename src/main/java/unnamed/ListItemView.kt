/*
 * Lays out a list row of up to three stacked text lines and an image anchored at the end. Each
 * child is created and added only when first requested by index through findViewById2. onMeasure
 * bounds each line's width by what remains after padding and the anchor's fixed width, stacks the
 * shown lines' heights with a gap before each line after the title, then measures the anchor at
 * its fixed width and the whole row's height. layoutChildren places children using those measured
 * sizes, so it relies on onMeasure having run. Lines that are null or GONE take no space.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import kotlin.math.max

class ListItemView(context: Context) : ViewGroup(context), RowView {

    var style: ItemStyle = ItemStyle.MAIN

    /**
     * These stay null until the matching obtain method creates them. Measure and layout skip any
     * that are null.
     */
    var anchorView: ImageView? = null
    var titleTextView: TextView? = null
    var subtitleTextView: TextView? = null
    var thirdTitleTextView: TextView? = null

    init {
        setPaddingRelative(0, TextInputUtils.getStaticSize(), 0, TextInputUtils.getStaticSize())
    }

    /**
     * Records the style and replaces the row background with that style's resource.
     */
    override fun set(itemStyle: ItemStyle) {
        style = itemStyle
        setBackgroundResource(itemStyle.backgroundRes())
    }

    /**
     * Index 1 is the title, 2 the subtitle, 3 the third line and 4 the anchor. Asking may create
     * and add the child to this group. Any other index is logged and returns null.
     */
    override fun findViewById2(i: Int): View? {
        return when (i) {
            1 -> obtainTitleView()
            2 -> obtainSubtitleView()
            3 -> obtainThirdTitleView()
            4 -> obtainAnchorView()
            else -> {
                DebugLog.logDebug("Invalid $i")
                return null
            }
        }
    }

    /**
     * Unlike findViewById2, this never creates a child. It returns null for an unknown index or a
     * child not yet created.
     */
    override fun getVisibilityAt(i: Int): Int? {
        return when (i) {
            1 -> titleTextView?.visibility
            2 -> subtitleTextView?.visibility
            3 -> thirdTitleTextView?.visibility
            4 -> anchorView?.visibility
            else -> {
                DebugLog.logDebug("Invalid $i")
                return null
            }
        }
    }

    /**
     * The helper is built on the first getCommon call, with no synchronization on that lazy
     * initialization.
     */
    private val helper: ItemViewHelper by lazy(LazyThreadSafetyMode.NONE) {
        ItemViewHelper(this)
    }

    override fun getCommon(): ItemViewHelper = helper

    override fun getRoot(): View = this

    private fun obtainTitleView(): TextView =
        titleTextView ?: TextView(context).also { titleTextView = it; addView(it) }

    private fun obtainSubtitleView(): TextView =
        subtitleTextView ?: TextView(context).also { subtitleTextView = it; addView(it) }

    private fun obtainThirdTitleView(): TextView =
        thirdTitleTextView ?: TextView(context).also { thirdTitleTextView = it; addView(it) }

    private fun obtainAnchorView(): ImageView =
        anchorView ?: ImageView(context).also {
            // CENTER shows the image unscaled, centred in the anchor's fixed-size box.
            it.scaleType = ImageView.ScaleType.CENTER
            anchorView = it
            addView(it)
        }

    /**
     * Measures one text line inside its start and end margins and the width left; gives its
     * width with the margins, or 0 while it is absent or GONE.
     */
    private fun notchMeasureWidth(view: View?, start: Int, top: Int, end: Int, bottom: Int, max: Int, largeWidth: Boolean): Int {
        if (view == null || view.visibility == GONE) return 0
        // With a bounded width, a line may be at most max minus its margins wide. For example, max
        // 300 and margins of 16 each give AT_MOST 268. Otherwise the line takes its natural width.
        val widthSpec = if (largeWidth) {
            MeasureSpec.makeMeasureSpec((max - start - end).coerceAtLeast(0), MeasureSpec.AT_MOST)
        } else {
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        }
        view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        return view.measuredWidth + start + end
    }

    /** The shown lines stacked: the first one flush, each later one below a switch-size gap. */
    private fun notchMeasureHeight(first: View?, vararg rest: View?): Int {
        // Example: title 40, subtitle 30 and switch size 8 give 40 + 8 + 30 = 78. With the title
        // GONE, the result is 0 + 8 + 30 = 38.
        var height = first?.takeIf { it.visibility != GONE }?.measuredHeight ?: 0
        for (view in rest) {
            if (view != null && view.visibility != GONE) height += TextInputUtils.getSwitchSize() + view.measuredHeight
        }
        return height
    }

    /** The lines top to bottom after the start margin; the anchor at the end, the full row high. */
    private fun layoutChildren(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Same start margin that notchMeasureWidth added to each line's width.
        val x = paddingStart + TextInputUtils.getReturnSize()
        var y = paddingTop
        // A shown title sits at paddingTop. Every later shown line gets the switch-size gap
        // whether or not the title is shown, which matches notchMeasureHeight.
        var gap = 0
        for (view in listOf(titleTextView, subtitleTextView, thirdTitleTextView)) {
            if (view == null || view.visibility == GONE) {
                gap = TextInputUtils.getSwitchSize()
                continue
            }
            y += gap
            view.layout(x, y, x + view.measuredWidth, y + view.measuredHeight)
            y += view.measuredHeight
            gap = TextInputUtils.getSwitchSize()
        }
        anchorView?.let {
            if (it.visibility != GONE) {
                val end = (r - l) - paddingEnd
                // The anchor runs from 0 to the height onMeasure gave it, the full row height
                // including padding, and its end edge sits at the width minus the end padding.
                it.layout(end - it.measuredWidth, 0, end, it.measuredHeight)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)

        val anchorViewVisible = anchorView?.let {
            it.visibility != GONE
        } == true

        // A visible anchor reserves the fixed PADDING width.
        val anchorWidth = if (anchorViewVisible) {
            getPadding()
        } else {
            0
        }

        val max: Int
        val largeWidth: Boolean
        // UNSPECIFIED leaves lines unbounded. Otherwise the width left is size minus padding and
        // anchor, floored at 0. For example, 400 - 0 - 0 - 64 = 336.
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

        // The top and bottom arguments are passed but not read; only start and end widen the
        // result.
        val titleWidth = notchMeasureWidth(title, TextInputUtils.getReturnSize(), 0, TextInputUtils.getReturnSize(), 0, max, largeWidth)
        val subTitleWidth =
            notchMeasureWidth(subtitle, TextInputUtils.getReturnSize(), TextInputUtils.getSwitchSize(), TextInputUtils.getReturnSize(), 0, max, largeWidth)
        val thirdTitleWidth =
            notchMeasureWidth(thirdTitle, TextInputUtils.getReturnSize(), TextInputUtils.getSwitchSize(), TextInputUtils.getReturnSize(), 0, max, largeWidth)

        // The widest line, margins included, sets the content width.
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
                // The anchor is measured after the lines because its exact height is the total row
                // height.
                val anchorHeight = MeasureSpec.makeMeasureSpec(totalHeight.coerceAtLeast(0), MeasureSpec.EXACTLY)
                it.measure(MeasureSpec.makeMeasureSpec(getPadding(), MeasureSpec.EXACTLY), anchorHeight)
            }
        }

        // Under EXACTLY or AT_MOST the row takes the whole given size even when its lines are
        // narrower.
        val finalWidth = if (mode == MeasureSpec.UNSPECIFIED) {
            totalWidth
        } else {
            size
        }

        // resolveSize takes the exact height under EXACTLY and caps totalHeight under AT_MOST.
        setMeasuredDimension(
            finalWidth,
            resolveSize(totalHeight, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutChildren(changed, l, t, r, b)
    }

    /**
     * These three overrides only forward to RowView's default implementations.
     */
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
         * Computed once as the return size times four through a left shift by 2, so 16 gives 64.
         */
        private val PADDING = TextInputUtils.getReturnSize() shl 2
        fun getPadding(): Int {
            return PADDING
        }
    }
}
