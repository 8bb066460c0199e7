/*
 * Shows a grid of at most 24 color swatch buttons and reports the tapped swatch's color through
 * onColorPicked. setColors grows the button pool on demand, paints each shown swatch through
 * swatchOf and hides the rest. getColors reads the colors back from visible buttons only, and
 * moveColorToFront reorders the list through that pair. onLayout sizes the square cells from the
 * width.
 */
package core.writer.activity.editor.theme.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import core.kit.widget.ratio.RatioFrameLayout
import kotlin.math.roundToInt
import unnamed.InsetColorDrawable

class ColorPickerLayout : RatioFrameLayout, View.OnClickListener {

    /**
     * Pool of buttons in the order they were added. It only grows, and entry i stays child i
     * because addButton adds each button both here and as a child.
     */
    private val buttons = lazy(LazyThreadSafetyMode.NONE) { ArrayList<ImageButton>() }

    var onColorPicked: ((Int) -> Unit)? = null

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attributeSet, defStyleAttr)

    // Lays the children out as square cells, 12 per row.
    override fun onLayout(changed: Boolean, offsetLeft: Int, offsetTop: Int,
                          limitRight: Int, limitBottom: Int) {
        super.onLayout(changed, offsetLeft, offsetTop, limitRight, limitBottom)
        // The cell side is the width divided by 12 and rounded. For example, a width of 600 gives
        // 50, so child 13 lands at (50, 50, 100, 100) on the second row.
        val dimension = (limitRight - offsetLeft) / 12f
        val cellSize = dimension.roundToInt()
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            val cellLeft = (i % 12) * cellSize
            val cellTop = (i / 12) * cellSize
            childAt.layout(cellLeft, cellTop, cellLeft + cellSize, cellTop + cellSize)
        }
    }

    override fun onClick(view: View) {
        // This cast relies on setColors having given each visible button an InsetColorDrawable
        // background through swatchOf.
        val color = ((view as ImageButton).background as InsetColorDrawable).color3
        onColorPicked?.invoke(color)
    }

    fun setColors(colors: List<Int>) {
        val size = colors.size
        ensureButtons(size)
        for ((i, button) in buttons.value.withIndex()) {
            if (i < size) {
                button.visibility = View.VISIBLE
                swatchOf(button).color3 = colors[i]
            } else {
                // Surplus buttons stay in the pool and keep their old color, but getColors skips
                // them.
                button.visibility = INVISIBLE
            }
        }
    }

    fun getColors(): MutableList<Int> {
        val itemCache = ArrayList<Int>(buttons.value.size)
        buttons.value.filter { it.visibility == View.VISIBLE }.mapTo(itemCache) {
            (it.background as InsetColorDrawable).color3
        }
        return itemCache
    }

    fun moveColorToFront(value: Int) {
        val colors = getColors()
        val index = colors.indexOf(value)
        if (index >= 0) {
            colors.removeAt(index)
        }
        // A new color added to a full list makes 25 entries, and setColors shows only the first
        // 24, so the last color drops off.
        colors.add(0, value)
        setColors(colors)
    }

    fun ensureButtons(minCount: Int) {
        if (buttons.value.size < minCount) {
            // Capped at 24, so any colors past the 24th are never shown.
            for (i in buttons.value.size until minOf(minCount, 24)) {
                buttons.value.add(addButton())
            }
        }
    }

    fun swatchOf(view: ImageView): InsetColorDrawable {
        val drawable = view.background
        // An existing swatch is reused, so repeated setColors calls only change its color.
        // Otherwise the padding is cleared and a fresh swatch is installed.
        var swatch = if (drawable is InsetColorDrawable) drawable else null
        if (swatch == null) {
            view.setPadding(0, 0, 0, 0)
            swatch = InsetColorDrawable()
            view.background = swatch
        }
        return swatch
    }

    fun addButton(): ImageButton {
        val button = ImageButton(context).also {
            it.setOnClickListener(this)
        }
        addView(button)
        return button
    }

    companion object
}
