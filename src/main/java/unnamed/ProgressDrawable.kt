/*
 * Draws a shape with rounded top corners whose radius scales with a progress fraction, using
 * colors, radius and top offset from State. State's change listener is wired to invalidateSelf, so
 * reported changes redraw the drawable. A transparent stroke color gives an outline in the main
 * color; otherwise a RoundedPathShape path is filled, then stroked one pixel wide.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

class ProgressDrawable : BasePaintDrawable() {

	val state: State = State()

	val pathHelper: RoundedPathShape by lazy(LazyThreadSafetyMode.NONE) { RoundedPathShape() }

	private val path: Path by lazy(LazyThreadSafetyMode.NONE) { Path() }

	init {
		state.changeListener = { invalidateSelf() }
	}

	override fun draw(canvas: Canvas) {
		val width = bounds.width().toFloat()
		val height = bounds.height().toFloat()
		val value = state.fraction
		val round = state.round

		check(round >= 0)
		// The radius is round scaled by fraction, then clamped: with round 16, fraction 0.5 gives
		// 8, fraction 2 gives 16, and a null fraction gives the full 16.
		val value2 =
			if (value != null) round * value
			else round
		val round2 = value2.coerceIn(0F, round)

		// A zero width starts both branches with a hairline stroke, and reset also receives this
		// zero.
		paint.strokeWidth = 0F
		val strokeColor = state.strokeColor
		// A fully transparent stroke color draws only the outline in the main color
		if ((strokeColor and 0xFF000000.toInt()) == 0) {
			paint.style = Paint.Style.STROKE
			paint.color = state.color
			canvas.drawRoundRect(
				0F,
				state.offset,
				width,
				state.offset + round2 * 2F,
				round2,
				round2,
				paint
			)
			canvas.drawRect(
				0F,
				state.offset + round2,
				width,
				height,
				paint
			)
		} else {
			pathHelper.setCornerRadius(round2)
			pathHelper.setEdgeRadius(round2)
			pathHelper.insets = RectF(0F, state.offset, 0F, 0F)
			pathHelper.reset(path, width, height, paint.strokeWidth)

			paint.style = Paint.Style.FILL
			paint.color = state.color
			canvas.drawPath(path, paint)

			paint.style = Paint.Style.STROKE
			paint.color = strokeColor
			paint.strokeWidth = 1f
			canvas.drawPath(path, paint)
		}
	}

	class State : BaseState() {
		var color: Int by observable(Color.WHITE)
		var strokeColor: Int by observable(Color.BLACK)
		var round: Float by observable(defaultSize)
		var offset: Float by observable(0F)
		var fraction: Float? by observable<Float?>(null)
	}

	companion object {
		/**
		 * 16 density-independent pixels converted to pixels, plus 0.5.
		 */
		val defaultSize = 16F * android.content.res.Resources.getSystem().displayMetrics.density + 0.5F
	}
}
