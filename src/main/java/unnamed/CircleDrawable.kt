/*
 * Draws a single filled circle whose color, size and relative position come from a state holder.
 * The holder gets invalidateSelf as its invalidateOwner callback, and a count of zero or less
 * hides the circle.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color

/**
 * Custom drawable.
 */
class CircleDrawable : PaintDrawable() {

    companion object {
        /**
         * This is 8 density units rounded to pixels; at density 2 that gives (16 + 0.5) truncated
         * to 16.
         */
        val size = (8f * ScreenMetrics.Companion().current().density() + 0.5f).toInt()
    }

    val state = CircleState().apply { invalidateOwner = { invalidateSelf() } }

    override fun draw(canvas: Canvas) {
        // Bounds
        val count = state.count
        // Any count of zero or below draws nothing.
        if (count <= 0) return
        val bounds = this.bounds
        val w = bounds.width()
        val h = bounds.height()

        // Area
        val d = state.size.coerceAtMost(w)
        // The centre moves along the free space by the given fraction, for example w=100, d=24,
        // xPct=0.8 gives 12 + 76*0.8 = 72.8.
        val centerX = d / 2f + (w - d) * state.xPct
        val centerY = d / 2f + (h - d) * state.yPct
        val radius = d / 2f

        // Draw
 paint.color = state.color
        canvas.drawCircle(centerX, centerY, radius, paint)
    }

    class CircleState : DrawableStateHolder() {
        var color by stateOf(Color.RED)
        var count by stateOf(0)
        var size by stateOf(CircleDrawable.size)
        var xPct by stateOf(0.8f)
        var yPct by stateOf(0.2f)
    }
}
