/*
 * Draws the chart's points as a smoothed line of cubic Bézier segments and fills the area under it
 * with a vertical gradient. drawContent must draw the line first: drawSmoothLine rebuilds linePath
 * and sets cachedHash, and drawFill copies linePath and draws nothing until cachedHash is set.
 * Both paths are rebuilt only when their hash keys change.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader

class SmoothFillLineRenderer : PointSnapSelector() {
    var dashLength: Float = 0f
    var fillGradient: LinearGradient? = null
    /**
     * The key (chart area, version, smoothness) that linePath was last built for; null before the
     * first line draw.
     */
    var cachedHash: Int? = null
    var brushG: Paint? = null
    /**
     * The cachedHash value that fillPath was built from, so the fill is rebuilt only after the
     * line is.
     */
    var brushGVersion: Int? = null
    /**
     * The hash of the chart area and colors that fillGradient matches.
     */
    var bgVersion: Int = 0
    val linePath: Path = Path()
    var lineColor: Int = 0xFFFF6743.toInt()
    var startColor: Int = 0x26FFA45D
    var endColor: Int = 0x00FFA45D
    /**
     * 2 dp converted to pixels with the system display density, plus 0.5f.
     */
    var strokeWidth: Float = 2f * Resources.getSystem().displayMetrics.density + 0.5f
    var smoothness: Float = 0.1f
    val fillPath: Path = Path()
    var dashPathEffect: DashPathEffect? = null
    var dashCache: Float = 0f

    fun updateDashEffect() {
        val length = dashLength
        // The effect is replaced only when dashLength has changed. Equal on and off intervals give
        // dashes and gaps of the same length, and a length of zero or less removes dashing.
        if (length != dashCache) {
            if (length <= 0f) {
                dashPathEffect = null
                getPaint().pathEffect = null
            } else {
                val effect = DashPathEffect(
                    floatArrayOf(length, length), 0f
                )
                dashPathEffect = effect
                getPaint().pathEffect = effect
            }
        }
        dashCache = length
    }

    fun getFillPaint(): Paint? {
        // When both colors are zero, drawFill skips the fill.
        if (startColor == 0 && endColor == 0) return null

        val chartArea = chartArea2
        if (brushG == null) {
            brushG = Paint().apply {
                this.isAntiAlias = true
                this.isDither = true
                this.style = Paint.Style.FILL
                this.color = 0xFFFF0000.toInt()
            }
        }
        val paint = brushG!!
        val hash =
            (chartArea.hashCode() * 31 + startColor.hashCode()) * 31 + endColor.hashCode()
        if (hash != bgVersion) {
            // The gradient runs vertically from the chart area's top (startColor) to its bottom
            // (endColor), and CLAMP holds the end colors beyond that range.
            fillGradient = LinearGradient(
                0f,
                chartArea.top,
                0f,
                chartArea.bottom,
                intArrayOf(startColor, endColor),
                null,
                Shader.TileMode.CLAMP
            )
            paint.shader = fillGradient
        }

        bgVersion = hash
        return paint
    }

    fun drawFill(c: Canvas, list: List<PointF>) {
        if (list.isEmpty()) return
        val hash = cachedHash ?: return
        val fillPaint = getFillPaint() ?: return
        val fillCache = brushGVersion
        if (fillCache == null || fillCache != hash) {
            brushGVersion = hash

            val chartArea: RectF = chartArea2
            // The outline is the line, then a drop from the last point to the chart bottom, a run
            // across to below the first point, and a close back to the start.
            fillPath.set(linePath)
            val last = mapPointWithin(chartArea, list[list.size - 1])
            fillPath.lineTo(last.x, chartArea.bottom)

            val first = mapPointWithin(chartArea, list[0])
            fillPath.lineTo(first.x, chartArea.bottom)
            fillPath.close()
        }
        c.drawPath(fillPath, fillPaint)
    }

    override fun createPaint(): Paint = Paint().apply {
        this.style = Paint.Style.STROKE
        this.isAntiAlias = true
        this.isDither = true
        this.color = lineColor
        this.strokeCap = Paint.Cap.ROUND
    }

    fun drawSmoothLine(c: Canvas, list: List<PointF>) {
        val chartArea = chartArea2
        val hashCode =
            (chartArea.hashCode() * 31 + version.hashCode()) * 31 + smoothness.toBits().hashCode()
        val cached = cachedHash
        if (cached == null || hashCode != cached) {
            val path = linePath
            val size = list.size
            val factor = smoothness
            path.reset()
            var currentX = Float.NaN
            var currentY = Float.NaN
            var prevPrevX = Float.NaN
            var lastY = Float.NaN
            var prevPrevY = Float.NaN
            var lastX = Float.NaN
            // Each pass slides a window along the points: next becomes current and current becomes
            // prev through lastX, so each point is mapped about once. At either end, a missing
            // neighbour falls back to the point beside it.
            for (index in 0 until size) {
                if (currentX.isNaN()) {
                    val point = mapPointWithin(chartArea, list[index])
                    currentX = point.x
                    currentY = point.y
                }
                val prevX: Float
                val prevY: Float
                if (lastX.isNaN()) {
                    if (index > 0) {
                        val point = mapPointWithin(chartArea, list[index - 1])
                        prevX = point.x
                        prevY = point.y
                    } else {
                        prevX = currentX
                        prevY = currentY
                    }
                } else {
                    prevX = lastX
                    prevY = lastY
                }
                if (prevPrevX.isNaN()) {
                    if (index > 1) {
                        val point = mapPointWithin(chartArea, list[index - 2])
                        prevPrevX = point.x
                        prevPrevY = point.y
                    } else {
                        prevPrevX = prevX
                        prevPrevY = prevY
                    }
                }
                val nextX: Float
                val nextY: Float
                if (index < size - 1) {
                    val point = mapPointWithin(chartArea, list[index + 1])
                    nextX = point.x
                    nextY = point.y
                } else {
                    nextX = currentX
                    nextY = currentY
                }
                if (index == 0) {
                    path.moveTo(currentX, currentY)
                } else {
                    // Control points follow the neighbouring points, scaled by smoothness
                    path.cubicTo(
                        (currentX - prevPrevX) * factor + prevX,
                        (currentY - prevPrevY) * factor + prevY,
                        currentX - (nextX - prevX) * factor,
                        currentY - (nextY - prevY) * factor,
                        currentX,
                        currentY
                    )
                }
                lastX = currentX
                lastY = currentY
                prevPrevX = prevX
                prevPrevY = prevY
                currentX = nextX
                currentY = nextY
            }
        }

        cachedHash = hashCode
        // Stroke width and dash are applied on every draw, so changes to them take effect without
        // a path rebuild.
        getPaint().strokeWidth = strokeWidth
        updateDashEffect()
        c.drawPath(linePath, getPaint())
    }

    override fun drawContent(c: Canvas, i: Int) {
        val list: List<PointF> = points ?: return
        drawSmoothLine(c, list)
        drawFill(c, list)
    }

    companion object {}
}
