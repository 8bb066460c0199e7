/*
 * A span that changes the paint for both drawing and measuring, so measured widths match the drawn
 * text; each property changes the paint only when it is set.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class TextStyleSpan(
    val sizeScale: Float? = null,
    val fakeBold: Boolean? = null,
    val style: Paint.Style? = null,
    val strokeWidth: Float? = null,
    val skewX: Float? = null,
) : MetricAffectingSpan() {

    fun applyTo(paint: TextPaint) {
        // Multiplies the current size rather than setting it, so a scale of 1.5 on 20px text gives
        // 30px.
        sizeScale?.let { paint.textSize *= it }
        // Only true turns fake bold on; false or null leaves the paint unchanged.
        if (fakeBold == true) {
            paint.setFakeBoldText(true)
        }
        style?.let(paint::setStyle)
        strokeWidth?.let(paint::setStrokeWidth)
        skewX?.let(paint::setTextSkewX)
    }

    override fun updateDrawState(paint: TextPaint) {
        applyTo(paint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTo(paint)
    }
}
