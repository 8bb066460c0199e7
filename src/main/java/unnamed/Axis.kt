/*
 * Maps data values onto a rectangle's pixel range by measuring each value as a fraction of the
 * span from start to end.
 */
package unnamed

import android.graphics.RectF

data class Axis @JvmOverloads constructor(
    val start: Float,
    val end: Float,
    val segment: Int = 4,
    var format: (Int, Float) -> String = { _, value -> value.toString() }
) {
    val segmentLength: Float = end - start

    fun valueToY(rect: RectF, value: Float): Float {
        return rect.bottom - rect.height() * fraction(value)
    }

    fun valueToX(rect: RectF, value: Float): Float {
        return rect.left + rect.width() * fraction(value)
    }

    fun fraction(value: Float): Float {
        // A zero or negative span gives 0. For example, with start 0 and end 100, a value of 25
        // gives 0.25.
        return if (segmentLength <= 0) 0f else (value - start) / segmentLength
    }
}
