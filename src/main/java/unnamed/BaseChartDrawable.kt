package unnamed

import android.graphics.Canvas
import android.graphics.Paint

/**
 * A layer of a chart: draws itself on a canvas with one paint, made on first use by createPaint.
 */
abstract class BaseChartDrawable {
    private var paint: Paint? = null

    open fun createPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun getPaint(): Paint = paint ?: createPaint().also { paint = it }

    abstract fun draw(canvas: Canvas)
}
