/*
 * Draws a trend line and an optional comparison line over shared axes, and marks a selected point
 * on each line with highlight layers. Tapping the main line, or calling selectPoint, runs
 * processClick. It moves the main highlight, places the comparison highlight at the same index on
 * the comparison line when there is one, redraws and then calls clickCallback. setData must come
 * before setComparisonData, because the comparison line takes its axes from the main trend layer.
 * All styling is read from XML attributes once, in init, after every layer has been built.
 */
package core.writer.widget.chart

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet

import co.Axis
import co.ChartView
import co.HighLightLayer
import co.HorizontalAxisLayer
import co.Layer
import co.TrendLayer
import co.VerticalAxisLayer

import le.R

class TrendChartView(context: Context, attr: AttributeSet?) : ChartView(context, attr) {

    // callback: clicked index, x, y
    var clickCallback: ((Int, Float, Float) -> Unit)? = null

    val verticalAxisLayer: VerticalAxisLayer = VerticalAxisLayer()
    val horizontalAxisLayer: HorizontalAxisLayer = HorizontalAxisLayer()
    /**
     * Gets its points from setComparisonData and has no tap callback, so taps only come from
     * trendLayer.
     */
    val comparisonTrendLayer: TrendLayer = TrendLayer()
    val trendLayer: TrendLayer = TrendLayer().apply {
        setPrecision(3)
        setCatCallback { position, rawX, rawY ->
            processClick(position, rawX, rawY)
        }
    }

    val highLightLayer: HighLightLayer = HighLightLayer().apply {
        setMinRadius(2)
        setMaxRadius(4)
    }
    /**
     * Its maximum radius is smaller than highLightLayer's, and its highlight colour is fixed here
     * rather than read from attributes.
     */
    val comparisonHighLightLayer: HighLightLayer = HighLightLayer().apply {
        setMinRadius(2)
        setMaxRadius(3)
        setHighlightColor(0)
    }

    override val dataLayer: TrendLayer = trendLayer

    /**
     * Index, x and y come either from trendLayer's tap callback or from selectPoint.
     */
    private fun processClick(position: Int, rawX: Float, rawY: Float) {
        highLightLayer.x = rawX
        highLightLayer.y = rawY
        var comparisonPoint: PointF? = null
        // The comparison point is the comparison line's entry at the same index. For example,
        // position 5 on a comparison line with 3 points gives null, so no comparison highlight is
        // shown.
        if (comparisonTrendLayer.isVisibleCatable) {
            comparisonTrendLayer.deque.getOrNull(position)?.let {
                val pair = comparisonTrendLayer.getPosition(it)
                // no comparison highlight when it falls on the clicked point
                if (pair.x != rawX || pair.y != rawY) {
                    comparisonPoint = pair
                }
            }
        }
        // Set even when null, so a highlight left by an earlier click is cleared.
        comparisonHighLightLayer.x = comparisonPoint?.x
        comparisonHighLightLayer.y = comparisonPoint?.y

        // The redraw is requested before the listener is told about the click.
        invalidate()
        clickCallback?.invoke(position, rawX, rawY)
    }

    /**
     * Selects a point in code through the same path as a tap. It returns false, without touching
     * the highlights, when the trend layer does not accept taps or the index is out of range, such
     * as -1 or the list size.
     */
    fun selectPoint(position: Int): Boolean {
        if (trendLayer.isVisibleCatable) {
            trendLayer.deque.getOrNull(position)?.let {
                val pair = trendLayer.getPosition(it)
                processClick(position, pair.x, pair.y)
                return true
            }
        }
        return false
    }

    fun setData(data: List<PointF>, verticalAxis: Axis, horizontalAxis: Axis, animation: Boolean) {
        verticalAxisLayer.setNewObject(verticalAxis)
        horizontalAxisLayer.setNewObject(horizontalAxis)
        trendLayer.setDeque(data)
        trendLayer.verticalAxis = verticalAxis
        trendLayer.horizontalAxis = horizontalAxis
        setReady(true)
        if (animation) invalidate()
    }

    /**
     * Copies the trend layer's current axes, so the two lines share scales only if setData ran
     * first.
     */
    fun setComparisonData(data: List<PointF>, animation: Boolean) {
        comparisonTrendLayer.setDeque(data)
        comparisonTrendLayer.verticalAxis = trendLayer.verticalAxis
        comparisonTrendLayer.horizontalAxis = trendLayer.horizontalAxis
        setReady(true)
        if (animation) invalidate()
    }

    /**
     * Built anew on each read; the comparison line is listed before the main line, and each
     * highlight after both lines.
     */
    override val layers: List<Layer>
        get() = listOf(
            verticalAxisLayer,
            horizontalAxisLayer,
            comparisonTrendLayer,
            trendLayer,
            highLightLayer,
            comparisonHighLightLayer,
        )

    init {
        initAttributes(attr)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TrendChartView, 0, 0)
        val axisColor = ta.getColor(R.styleable.TrendChartView_axisColor, -6710887)
        verticalAxisLayer.setMainColor(axisColor)
        horizontalAxisLayer.setMainColor(axisColor)
        highLightLayer.setHighlightColor(ta.getColor(R.styleable.TrendChartView_highlightColor, -39101))
        // Read once and given to both trend layers.
        val criticalValue = ta.getFloat(R.styleable.TrendChartView_criticalValue, 0.1f)
        with(trendLayer) {
            setDefaultColor(ta.getColor(R.styleable.TrendChartView_defaultColor, -39101))
            setGradientStartColor(ta.getColor(R.styleable.TrendChartView_gradientStartColor, 654287965))
            setGradientEndColor(ta.getColor(R.styleable.TrendChartView_gradientEndColor, 16753757))
            // Line thickness falls back to 0 when absent, whereas the smoothing degree keeps each
            // layer's current value.
            setLineThickness(ta.getDimension(R.styleable.TrendChartView_lineThickness, 0.0f))
            setCriticalValue(criticalValue)
            setSmoothingDegree(ta.getDimension(R.styleable.TrendChartView_smoothingDegree, smoothingDegree))
        }
        with(comparisonTrendLayer) {
            setDefaultColor(ta.getColor(R.styleable.TrendChartView_comparisonLineColor, -39101))
            setGradientStartColor(ta.getColor(R.styleable.TrendChartView_comparisonGradientStartColor, 654287965))
            setGradientEndColor(ta.getColor(R.styleable.TrendChartView_comparisonGradientEndColor, 16753757))
            setLineThickness(ta.getDimension(R.styleable.TrendChartView_comparisonLineThickness, 0.0f))
            setCriticalValue(criticalValue)
            setSmoothingDegree(ta.getDimension(R.styleable.TrendChartView_comparisonSmoothingDegree, smoothingDegree))
        }
        with(highLightLayer) {
            setHighlightOutColor(ta.getColor(R.styleable.TrendChartView_highlightOutColor, -39101))
            setHighlightInColor(ta.getColor(R.styleable.TrendChartView_highlightInColor, -1))
            setHighlightGradientColor(ta.getColor(R.styleable.TrendChartView_highlightGradientColor, 436167744))
        }
        with(comparisonHighLightLayer) {
            setHighlightOutColor(ta.getColor(R.styleable.TrendChartView_comparisonHighlightOutColor, -39101))
            setHighlightInColor(ta.getColor(R.styleable.TrendChartView_comparisonHighlightInColor, -1))
            setHighlightGradientColor(ta.getColor(R.styleable.TrendChartView_comparisonHighlightGradientColor, 436167744))
        }
        // Recycling must follow the last attribute read, including those for the comparison and
        // highlight layers above.
        ta.recycle()
    }
}
