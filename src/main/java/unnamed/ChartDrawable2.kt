/*
 * Base drawable for a LayeredChartView: setView must run before chartArea2 or getView is read, and
 * draw always delegates to drawContent with mode 0.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF

abstract class ChartDrawable2 : BaseChartDrawable() {

    private lateinit var view: LayeredChartView

    open fun getColorOrder(): IntArray?
            = null

    open fun onPointer(
        value: PointF
    ) {
    }

    open val chartArea2: RectF
        get() = view.chartArea

    open fun setView(
        view: LayeredChartView
    ) {
        this.view = view
    }

    fun getView(): LayeredChartView {
        return view
    }

    open fun hasView(): Boolean {
        // Checks initialization first, since reading the unset lateinit view would throw.
        return ::view.isInitialized && view.hasChartArea()
    }

    final override fun draw(
        canvas: Canvas
    ) {
        return drawContent(
            canvas = canvas,
            mode = 0
        )
    }

    abstract fun drawContent(
        canvas: Canvas,
        mode: Int,
    )

    companion object
}
