/*
 * Draws a bar histogram over two axes and reports taps on bars to an optional listener. The three
 * layers are built as properties, and then the init block reads XML attributes into them. setData
 * hands the axes and points to the layers, marks the chart ready and may redraw. Taps come from
 * the histogram layer's callback into notifyClick, which forwards them only while both the chart
 * and its data layer accept taps.
 */
package core.writer.widget.chart

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet

import co.Axis
import co.ChartView
import co.HistogramLayer
import co.HorizontalAxisLayer
import co.Layer
import co.VerticalAxisLayer

import le.R

import ud.ScreenMetrics

class HistogramChartView(context: Context, attr: AttributeSet?) : ChartView(context, attr) {
    // callback: clicked index, x, y
    var clickCallback: ((Int, Float, Float) -> Unit)? = null

    /**
     * 32 dp in pixels plus 0.5; at density 2 this is 64.5. It must stay above the layers below,
     * because their initialisers read it in declaration order.
     */
    val histogramPadding: Float = 32 * ScreenMetrics.density + 0.5f

    val verticalAxisLayer: VerticalAxisLayer = VerticalAxisLayer()
    val horizontalAxisLayer: HorizontalAxisLayer = HorizontalAxisLayer().apply {
        horizontalPadding = histogramPadding
    }

    /**
     * Its end padding matches the horizontal axis padding, so the bars and the axis share the same
     * inset.
     */
    val histogramLayer: HistogramLayer = HistogramLayer().apply {
        setEndPadding(histogramPadding)
        setPrecision(3)
        setCatCallback { position, rawX, rawY ->
            notifyClick(position, rawX, rawY)
        }
    }

    /**
     * The same instance as histogramLayer, so the base chart treats the histogram as its data
     * layer.
     */
    override val dataLayer: HistogramLayer = histogramLayer

    fun notifyClick(position: Int, rawX: Float, rawY: Float) {
        // Both flags must be true; otherwise the tap is dropped without calling the listener.
        if (isCatable && dataLayer.isVisibleCatable) {
            clickCallback?.invoke(position, rawX, rawY)
        }
    }

    /**
     * A new list is built on each read.
     */
    override val layers: List<Layer>
        get() = listOf(
            verticalAxisLayer,
            horizontalAxisLayer,
            histogramLayer
        )

    fun setData(data: List<PointF>, verticalAxis: Axis, horizontalAxis: Axis, animation: Boolean = true) {
        verticalAxisLayer.setNewObject(verticalAxis)
        horizontalAxisLayer.setNewObject(horizontalAxis)
        histogramLayer.setDeque(data)
        histogramLayer.verticalAxis = verticalAxis
        histogramLayer.horizontalAxis = horizontalAxis
        setReady(true)
        // When animation is false, the data is stored and marked ready, but no redraw is requested
        // here.
        if (animation) invalidate()
    }

    /**
     * Placed after the layer properties so that the layers exist when the attributes are applied.
     */
    init {
        initAttributes(attr)
    }

    /**
     * Where an attribute is absent, line thickness, bar weight, default colour and bottom padding
     * keep the layer's current value. ta must be recycled after the last read.
     */
    fun initAttributes(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HistogramChartView, 0, 0)
        val axisColor = ta.getColor(R.styleable.HistogramChartView_axisColor, -6710887)
        verticalAxisLayer.setMainColor(axisColor)
        horizontalAxisLayer.setMainColor(axisColor)
        with(histogramLayer) {
            setGradientStartColor(ta.getColor(R.styleable.HistogramChartView_gradientStartColor, 654287965))
            setGradientEndColor(ta.getColor(R.styleable.HistogramChartView_gradientEndColor, 16753757))
            setLineThickness(ta.getDimensionPixelSize(R.styleable.HistogramChartView_lineThickness, lineThickness))
            setBarWeight(ta.getDimensionPixelSize(R.styleable.HistogramChartView_barWeight, barWeight))
            setDefaultColor(ta.getColor(R.styleable.HistogramChartView_defaultColor, defaultColor))
        }
        with(horizontalAxisLayer) {
            setBottomPadding(ta.getFloat(R.styleable.HistogramChartView_axisPadding, bottomPadding))
        }
        ta.recycle()
    }
}
