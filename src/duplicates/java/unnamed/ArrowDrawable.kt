/*
 * Draws a popup arrow as a filled path with an optional outline, and sets itself as a view's
 * background. attachTo picks the arrow side from the popup and lays out the view. draw then maps
 * one shared path onto that side with canvas transforms, so each side does not need its own path.
 * BubbleVector supplies the geometry, wraps each draw in beginDraw and endDraw, and asks for
 * redraws through the listener set in init.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt

class ArrowDrawable(
    private val b: BubbleVector = BubbleVector(),
) : PathDrawable(b) {

    @ColorInt
    var color: Int = Color.WHITE
        set(value) {
            field = value
            invalidateSelf()
        }

    @ColorInt
    var strokeColor: Int? = Int.MIN_VALUE
        set(value) {
            field = value
            invalidateSelf()
        }

    /**
     * Unlike the two colors, setting this does not call invalidateSelf. It only reaches paint at
     * the start of the next draw.
     */
    var strokeWidth = 1f

    private var arrowSide = ArrowSide.TOP
    private var isFlipped = false

    init {
        b.setInvalidateListener { invalidateSelf() }
    }

    override fun draw(canvas: Canvas) {
        paint.apply {
            strokeWidth = this@ArrowDrawable.strokeWidth
        }
        b.beginDraw()
        when (arrowSide) {
            ArrowSide.TOP -> drawTop(canvas)
            ArrowSide.BOTTOM -> drawBottom(canvas)
            ArrowSide.START -> drawStart(canvas)
            ArrowSide.END -> drawEnd(canvas)
        }
        b.endDraw()
    }

    fun updateFromRects(oldRect: Rect, newRect: Rect, isFlipped: Boolean) {
        this.isFlipped = isFlipped
        // getPath is called only when BubbleVector reports that the new rects changed something.
        // Its returned path is not kept here.
        if (b.updateFromRects(oldRect, newRect, arrowSide.isVertical)) {
            getPath(true)
        }
    }

    private fun drawEnd(canvas: Canvas) {
        val width = bounds.width().toFloat()
        val state = canvas.save()
        // Rotating 90 degrees alone would move the path to negative x. Translating by the width
        // first puts the top of the rotated path on the right edge, because a point (x, y) ends up
        // at (width - y, x).
        canvas.translate(width, 0f)
        canvas.rotate(90f)
        try {
            drawArrow(canvas, getPath(rotated = true))
        } finally {
            canvas.restoreToCount(state)
        }
    }

    private fun drawStart(canvas: Canvas) {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        val state = canvas.save()
        // Mirrors around the center, then shifts by the height and rotates -90 degrees. This puts
        // the rotated path on the left edge, as the reverse of drawEnd.
        canvas.scale(1f, -1f, width / 2, height / 2)
        canvas.translate(0f, height)
        canvas.rotate(-90f)
        try {
            drawArrow(canvas, getPath(rotated = true))
        } finally {
            canvas.restoreToCount(state)
        }
    }

    private fun drawTop(canvas: Canvas) {
        drawArrow(canvas, getPath())
    }

    private fun drawBottom(canvas: Canvas) {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        val state = canvas.save()
        // Flipping y around the vertical center turns the same top-side path into a bottom-side
        // arrow.
        canvas.scale(1f, -1f, width / 2, height / 2)
        try {
            drawArrow(canvas, getPath())
        } finally {
            canvas.restoreToCount(state)
        }
    }

    fun attachTo(view: View, popup: PopupPositioner, shouldFlip: Boolean) {
        arrowSide = ArrowSide.fromPopup(popup)

        if (arrowSide.isHorizontal && shouldFlip) {
            arrowSide = arrowSide.opposite()
        }

        // Traced case by case, the side laid out is always opposite(fromPopup(popup)). Vertical
        // sides and unflipped horizontal ones take opposite() here, and a flipped horizontal side
        // was already reversed above. shouldFlip therefore changes only which side is drawn.
        val side = if (arrowSide.isVertical || !shouldFlip) arrowSide.opposite() else arrowSide
        side.layoutArrow(view, b.getArrowHeight2().toInt())
        view.background = this
    }

    open fun drawArrow(canvas: Canvas, p: Path) {
        paint.apply {
            color = this@ArrowDrawable.color
            style = Paint.Style.FILL
        }
        canvas.drawPath(p, paint)

        strokeColor?.let { c ->
            if (c == Color.TRANSPARENT || c == color) {
                return@let
            }
            paint.apply {
                color = c
                style = Paint.Style.STROKE
            }
            canvas.drawPath(p, paint)
        }
    }

}
