/*
 * Turns a pointer position on a chart into a selected data point and reports its index and pixel
 * position through onSelectionChanged. xMapper and yMapper convert data values to pixels inside
 * chartArea2. Setting either mapper, or the points, increments version and calls a hook for
 * subclasses. onPointer either snaps to an evenly spaced index (axis mode 3) or scans every point
 * for the smallest distance from computeDistance.
 */
package unnamed

import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.sqrt

abstract class PointSnapSelector : ChartDrawable2() {
    var xMapper: Axis? = null
        set(value) {
            field = value
            version++
            onMappersChanged()
        }

    var yMapper: Axis? = null
        set(value) {
            field = value
            version++
            onMappersChanged()
        }

    /**
     * Incremented on every change of a mapper or of points, so holders of derived data can tell it
     * is stale.
     */
    var version: Int = 0
        private set

    var points: List<PointF>? = null
        set(value) {
            field = value
            version++
            onPointsChanged()
        }

    /**
     * Receives the selected index and the point's mapped x and y in pixels.
     */
    var onSelectionChanged: ((Int, Float, Float) -> Unit)? = null

    // 1: nearest by x only, 2: nearest by y only, 3: snap to the evenly spaced index, else nearest by distance
    private var axisMode: Int = 0

    protected open fun onPointsChanged() {}

    protected open fun onMappersChanged() {}

    /**
     * Reused scratch object: mapPointWithin always returns this same instance, so each call
     * overwrites the previous result.
     */
    private val mappedPoint = PointF()

    override fun hasView(): Boolean {
        // Nothing is drawn until both mappers are set and there is at least one point.
        return super.hasView() && xMapper != null && yMapper != null && !points.isNullOrEmpty()
    }

    override fun onPointer(point: PointF) {
        super.onPointer(point)
        val points = points ?: return
        val xMapper = xMapper ?: return
        val yMapper = yMapper ?: return

        // Snap mode is handled before the listener lookup; snapToIndex does its own null-safe
        // invoke.
        if (axisMode == 3) {
            snapToIndex(point)
            return
        }

        val listener = onSelectionChanged ?: return
        val rect = chartArea2

        var bestIndex = 0
        var bestDistance: Float? = null
        for ((index, pt) in points.withIndex()) {
            val dist = computeDistance(
                xMapper,
                rect,
                this,
                point,
                yMapper,
                pt,
            )

            // The comparison is strict, so among equally distant points the earliest index wins.
            if (bestDistance == null || dist < bestDistance) {
                bestDistance = dist
                bestIndex = index
            }
        }
        val closestPoint = points[bestIndex]

        // Reports the point's pixel position rather than the pointer's, so the selection marker
        // lands on the data point.
        val mappedX = xMapper.valueToX(rect, closestPoint.x)
        val mappedY = yMapper.valueToY(rect, closestPoint.y)

        listener(bestIndex, mappedX, mappedY)
    }

    fun setAxisMode(mode: Int) {
        axisMode = mode
    }

    fun mapPoint(point: PointF): PointF {
        val rect = chartArea2
        return mapPointWithin(rect, point)
    }

    fun mapPointWithin(rect: RectF, point: PointF): PointF {
        // Throws IllegalStateException if a mapper is not set yet.
        val xMapper = checkNotNull(xMapper)
        mappedPoint.x = xMapper.valueToX(rect, point.x)
        val yMapper = checkNotNull(yMapper)
        mappedPoint.y = yMapper.valueToY(rect, point.y)
        return mappedPoint
    }

    private fun snapToIndex(point: PointF) {
        val points = points ?: return
        val xMapper = xMapper ?: return
        val yMapper = yMapper ?: return

        val rect = chartArea2
        val selectedIndex = if (points.size > 1) {
            // Example: width 300 with 4 points gives a step of 100; a pointer at local x 160
            // estimates index 1, whose midpoint is 150, so 160 rounds up to index 2. Clamping
            // keeps pointers outside the area on the first or last index.
            val widthStep = rect.width() / (points.size - 1)
            val localX = point.x - rect.left

            var estimated = (localX / widthStep).toInt()
            val lowerBound = widthStep * estimated
            val halfPoint = (widthStep / 2.0f) + lowerBound
            if (localX > halfPoint) {
                estimated += 1
            }
            estimated.coerceIn(0, points.size - 1)
        } else {
            // A single point is always the selection, which also avoids dividing by zero.
            0
        }

        val selectedPoint = points[selectedIndex]
        val mappedX = xMapper.valueToX(rect, selectedPoint.x)
        val mappedY = yMapper.valueToY(rect, selectedPoint.y)

        onSelectionChanged?.invoke(selectedIndex, mappedX, mappedY)
    }

    companion object {
        fun computeDistance(
            xMapper: Axis,
            rect: RectF,
            selector: PointSnapSelector,
            point: PointF,
            yMapper: Axis,
            other: PointF,
        ): Float {
            val otherX = xMapper.valueToX(rect, other.x)

            // Mode 1 uses only the horizontal pixel gap, mode 2 only the vertical one, and any
            // other mode the straight-line distance. For example, a pointer at (10,10) and a point
            // mapped to (13,14) give 3, 4 and 5 in turn; abs makes the sign irrelevant.
            val distance = if (selector.axisMode == 1) {
                point.x - otherX
            } else {
                val otherY = yMapper.valueToY(rect, other.y)
                if (selector.axisMode == 2) {
                    point.y - otherY
                } else {
                    val deltaX = point.x - otherX
                    val deltaY = point.y - otherY
                    val distanceSquared = deltaX * deltaX + deltaY * deltaY
                    sqrt(distanceSquared.toDouble()).toFloat()
                }
            }

            return abs(distance)
        }
    }
}
