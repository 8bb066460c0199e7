/*
 * Draws an optional full-canvas background color, then a filled band anchored at the top whose
 * color and height are set through the TintableDrawable methods. Nothing besides the background is
 * drawn until the color is non-transparent and the height is positive.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable

class ColorDrawable2(private val backgroundColor: Int? = null) : BasePaintDrawable(),
    TintableDrawable {
    private var fillHeight: Float = 0f

    override fun createPaint(): Paint {
        return Paint().apply {
            color = Color.TRANSPARENT
            style = Paint.Style.FILL
        }
    }

    override fun getDrawable(): Drawable = this

    override fun setFillHeight(height: Int) {
        height.toFloat().takeIf {
            fillHeight != it
        }?.also {
            fillHeight = it
            invalidateSelf()
        }
    }

    override fun setColor4(color: Int) {
        if (paint.color == color) {
            return
        }
        paint.color = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        backgroundColor?.also(canvas::drawColor)

        if (paint.color == Color.TRANSPARENT || fillHeight <= 0f) {
            return
        }
        // With a bounds width of 300 and fillHeight 40, this fills the rectangle from (0,0) to
        // (300,40).
        canvas.drawRect(
            0f,
            0f,
            bounds.width().toFloat(),
            fillHeight,
            paint
        )
    }
}
