/*
 * Draws each point as a vertical rounded bar from the point down to the chart area's bottom,
 * filled with a cached top-to-bottom gradient and optionally outlined. The chart area can be
 * narrowed horizontally by an inset, and the gradient is rebuilt from that area.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader

class GradientBar : PointSnapSelector() {
    private var scratchRect: RectF = RectF()
    private var barRect: RectF = RectF()

    private var gradient: LinearGradient? = null
    private var cachedHash = 0

    /**
     * 32 dp converted to pixels with system display metrics and rounded by adding 0.5 before
     * truncating; at density 2.0 this is 64.5, giving 64.
     */
    private var barWidth = (32f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    private var inset = 0f
    private var cornerRadius = 0f

    private var startColor = 0x26FFA45D
    private var endColor = 0xFFA45D

    private var strokeColor = 0
    private var strokeWidth = 0

    // the gradient is rebuilt only when the bounds or the colors change
    private fun getGradient(): LinearGradient {
        val viewRect = chartArea2
        // The rect's content hash is combined with both colors; the stored gradient is reused only
        // when this equals the hash from the last build, because the shader's coordinates are
        // fixed at creation.
        val hash = ((viewRect.hashCode() * 31
            + startColor.hashCode()) * 31
            + endColor.hashCode())
        val tmp = gradient
        if (cachedHash == hash && tmp != null) {
            return tmp
        }
        // x stays 0, so the gradient runs vertically from the area's top (startColor) to its
        // bottom (endColor); null positions spread the two colors evenly and CLAMP repeats the end
        // colors outside that span.
        val res = LinearGradient(
            0f, viewRect.top
            , 0f, viewRect.bottom
            , intArrayOf(
                startColor,
                endColor
            ), null
            , Shader.TileMode.CLAMP
        )
        cachedHash = hash
        gradient = res
        return res
    }

    /**
     * With inset 0 the parent's rect is returned as is; otherwise a copy is narrowed on left and
     * right only, e.g. left 0, right 300, inset 10 gives 10 to 290. scratchRect is reused, so each
     * call overwrites the last result.
     */
    override val chartArea2: RectF get() {
        val viewRect = super.chartArea2
        if (inset == 0f) {
            return viewRect
        }
        scratchRect.set(viewRect)
        scratchRect.run {
            left += inset
            right -= inset
        }
        return scratchRect
    }

    fun getBarWidth(): Int {
        return barWidth
    }

    override fun createPaint(): Paint {
        return super.createPaint().also {
            it.style = Paint.Style.FILL
            it.isAntiAlias = true
            it.isDither = true
            // Two dp in pixels plus 0.5, kept as a float without truncation, so density 3.0 gives
            // 6.5.
            it.strokeWidth = Resources.getSystem().displayMetrics.density * 2f + 0.5f
        }
    }

    fun setInset(inset: Float) {
        this.inset = inset
    }

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius.toFloat()
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
    }

    fun setEndColor(endColor: Int) {
        this.endColor = endColor
    }

    fun setStartColor(startColor: Int) {
        this.startColor = startColor
    }

    fun getStrokeColor(): Int {
        return strokeColor
    }

    fun setStrokeWidth3(strokeWidth: Int) {
        this.strokeWidth = strokeWidth
    }

    override fun drawContent(canvas: Canvas, index: Int) {
        val rawPoints = points ?: return
        val gradient = getGradient()
        if (this.gradient == null) {
            return
        }
        val border = chartArea2
        // Half the bar width goes on each side of the mapped x, e.g. x 100 with width 64 spans 68
        // to 132.
        val xOff = barWidth / 2f
        // Width, color, style and shader are all reset because the stroke pass leaves the paint
        // changed; with a shader set, the opaque color only supplies full alpha.
        getPaint().strokeWidth = 0f
        getPaint().color = 0xFF000000.toInt()
        getPaint().style = Paint.Style.FILL
        getPaint().shader = gradient
        for (rawPoint in rawPoints) {
            val pt = mapPointWithin(border, rawPoint)
            barRect.left = pt.x - xOff
            barRect.top = pt.y
            barRect.right = pt.x + xOff
            barRect.bottom = border.bottom
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, getPaint())
        }
        // The outline runs only when both a positive width and a non-zero color are set; the
        // shader is cleared so the solid strokeColor shows, and each rect is rebuilt exactly as in
        // the fill pass.
        if (strokeWidth > 0 && strokeColor != 0) {
            getPaint().strokeWidth = strokeWidth.toFloat()
            getPaint().color = strokeColor
            getPaint().style = Paint.Style.STROKE
            getPaint().shader = null

            for (rawPoint in rawPoints) {
                val pt = mapPointWithin(border, rawPoint)
                barRect.left = pt.x - xOff
                barRect.top = pt.y
                barRect.right = pt.x + xOff
                barRect.bottom = border.bottom
                canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, getPaint())
            }
        }
    }

    fun setBarWidth(barWidth: Int) {
        this.barWidth = barWidth
    }

    fun getStrokeWidth3(): Int {
        return strokeWidth
    }

    companion object{}
}
