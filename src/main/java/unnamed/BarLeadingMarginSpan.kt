/*
 * Draws a filled horizontal bar across the full canvas width, centred vertically on each line the
 * span covers, and adds no leading margin. The bar uses the paint's own RGB with a fixed alpha,
 * and the paint's style and colour are put back after drawing. It also holds two ints, start and
 * end, read and written through the CounterController getters and setters, and the ParagraphMark
 * it was made for.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * The default width is density-scaled and rounded by adding 0.5 before truncating: 4 × 2.625 + 0.5
 * = 11.0 gives 11 px.
 */
class BarLeadingMarginSpan @JvmOverloads constructor(
        private val source: ParagraphMark<*>,
        width: Int = (DEFAULT_WIDTH * ScreenMetrics.Companion().current().density() + 0.5f).toInt() /* round */,
        private val alpha: Int = 32 /* ~12.5% alpha */,
        private var start: Int = -1,
        private var end: Int = -1
) : LeadingMarginSpan, CounterController {
    /**
     * The bar spans halfWidth above and below the line's midpoint; for width 11 that is 5.5 on
     * each side.
     */
    private val halfWidth: Float = width / 2.0f

    override fun getLeadingMargin(first: Boolean): Int {
        // Zero keeps the text unindented; the bar is drawn behind the text rather than in a
        // margin.
        return 0
    }

    override fun getCount(): Int {
        return start
    }

    override fun getIndex(): Int {
        return end
    }

    override fun setCount(count: Int) {
        start = count
    }

    override fun setIndex(index: Int) {
        end = index
    }

    override fun getController(): ParagraphMark<*> {
        return source
    }

    override fun drawLeadingMargin(
            canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
            text: CharSequence, textStart: Int, textEnd: Int, first: Boolean, layout: Layout?
    ) {
        val prevStyle: Paint.Style = paint.style
        val prevColor: Int = paint.color
        try {
            paint.style = Paint.Style.FILL
            // Keeps the low 24 colour bits and replaces the alpha: 0xFF112233 with alpha 32
            // becomes 0x20112233.
            paint.color = (alpha shl 24) or (0xffffff and prevColor)
            val y: Float = (top + bottom) / 2.0f
            // Uses 0 to the canvas width, so the x and dir arguments do not affect where the bar
            // goes.
            canvas.drawRect(0.0f, y - halfWidth, canvas.width.toFloat(), y + halfWidth, paint)
        } finally {
            // Restoring in finally leaves the shared paint unchanged for later text drawing, even
            // if drawRect throws.
            paint.style = prevStyle
            paint.color = prevColor
        }
    }

    companion object {
        private const val DEFAULT_WIDTH: Float = 4.0f
    }
}
