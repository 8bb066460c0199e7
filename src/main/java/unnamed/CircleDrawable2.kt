/*
 * Paints a filled circle, then an optional inner drawable, then an optional outline. Sizes come
 * from the drawable bounds, or from the whole canvas when useViewBounds is set. The radius and
 * fill color setters invalidate, so the next draw picks up the change; the factory builds a huge
 * circle anchored to the bottom edge.
 */
package unnamed

import core.kit.CoreApp
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable

open class CircleDrawable2 : PaintDrawable {

    private var fillColor = Color.WHITE
    /**
     * A negative value means no fixed radius, so draw derives one from the center point.
     */
    private var radius = -1f
    var offsetX = 0
    var offsetY = 0
    var useViewBounds = false
    private var drawable: Drawable? = null
    var drawableInset = 0
    var innerInset = 0f
    var strokeColor = 0
    var strokeWidth = 1f
    private var clipToCircle = false

    constructor(drawable: Drawable? = null): super() {
        this.drawable = drawable
    }

    fun setClipToCircle(clipToCircle: Boolean) {
        this.clipToCircle = clipToCircle
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val width = if (useViewBounds) canvas.width else bounds.width()
        val height = if (useViewBounds) canvas.height else bounds.height()
        val cx = width / 2f + offsetX
        val cy = height / 2f + offsetY
        // Without a fixed radius, 100x60 bounds with zero offsets give cx 50 and cy 30, so the
        // radius is 30 minus innerInset; positive offsets make it larger.
        val radius = (if (this.radius >= 0f) this.radius else minOf(cx, cy)) - innerInset
        // When set, the circle rests on the bottom edge instead of being centered.
        val circleY = if (clipToCircle) height - radius else cy

        paint.style = Paint.Style.FILL
        paint.color = fillColor
        canvas.drawCircle(cx, circleY, radius, paint)
        drawable?.run {
            setBounds(drawableInset, drawableInset, width - drawableInset, height - drawableInset)
            draw(canvas)
        }

        // The stroke comes last so it sits over the inner drawable; a zero color or a non-positive
        // width skips it.
        if (strokeColor != 0 && strokeWidth > 0f) {
            paint.color = strokeColor
            paint.strokeWidth = strokeWidth
            paint.style = Paint.Style.STROKE
            canvas.drawCircle(cx, circleY, radius, paint)
        }
    }

    fun setFillColor(fillColor: Int) {
        this.fillColor = fillColor
        invalidateSelf()
    }

    companion object Factory {
        fun create(color: Int?): CircleDrawable2 {
            val drawable = CircleDrawable2()
            // A radius of twice the screen width with bottom anchoring puts the center above the
            // bounds, so only a shallow bottom arc shows.
            drawable.setRadius(DeviceInfo2.getScreenWidth(CoreApp.instance) * 2f)
            drawable.setClipToCircle(true)
            drawable.setFillColor(color ?: LocaleResourceCache.getCurrentResources()
                .getColor(ResourceIds24.publicId))
            return drawable
        }
    }
}
