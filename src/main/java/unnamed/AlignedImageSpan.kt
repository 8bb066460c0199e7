/*
 * Draws an ImageSpan's drawable with its own vertical placement. By default the drawable's bottom
 * rests on the line bottom. Alignment 3 raises it further by the font descent, and ALIGN_CENTER,
 * the default, centres it between top and bottom. The drawable is held through a weak reference
 * and fetched again from the span once it has been collected.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

open class AlignedImageSpan(drawable: Drawable, private val alignment: Int = ALIGN_CENTER) : ImageSpan(drawable) {

    private var cachedDrawable: WeakReference<Drawable>? = null

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // Saving and restoring around the translate keeps the offset from leaking into later
        // drawing on the same canvas.
        canvas.save()

        val d = getCachedDrawable()
        var transY: Int = bottom - d.bounds.bottom

        // 3: lift the drawable by the font descent
        if (alignment == 3) {
            transY -= paint.fontMetricsInt.descent
        } else if (alignment == ALIGN_CENTER) {
            // Example: top 0, bottom 40 and drawable bottom 20 give transY 0 + (40 - 0 - 20) / 2 =
            // 10.
            transY = top + (bottom - top - d.bounds.bottom) / 2
        }

        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }

    private fun getCachedDrawable(): Drawable {
        var d = if (cachedDrawable != null) cachedDrawable!!.get() else null
        if (d == null) {
            val drawable = drawable
            cachedDrawable = WeakReference(drawable)
            d = drawable
        }
        return d
    }

    companion object
}
