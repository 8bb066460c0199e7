package unnamed

import android.graphics.RectF

/**
 * A chart layer drawn along one axis; it has nothing to draw until an axis is set.
 */
abstract class AxisRendererBase : ChartDrawable2() {
    lateinit var axis: Axis

    override fun hasView(): Boolean = super.hasView() && ::axis.isInitialized

    /** The area the axis spans: the chart area unless a subclass narrows it. */
    open fun getInsetBounds(): RectF = chartArea2
}
