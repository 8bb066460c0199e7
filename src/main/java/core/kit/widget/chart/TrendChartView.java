/*
 * A line chart with a main trend line, an optional comparison line and one highlight-dot layer for
 * each. The constructor builds the layers, hands selection on the main line to
 * TrendChartClickHandler and applies XML attributes. setData sets the axes and the main line.
 * setComparisonData copies the main line's mappers at the moment it is called, so it belongs after
 * setData. Every selection, whether from the handler or from selectPoint, goes through
 * dispatchPointSelected. That method moves the main dot, looks up the comparison point at the same
 * index, invalidates and then calls clickCallback.
 */
package core.kit.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import unnamed.AttrIds3;
import unnamed.Axis;
import unnamed.AxisLabelRenderer;
import unnamed.AxisRenderer;
import unnamed.ChartDrawable2;
import unnamed.DashedLineDrawable;
import unnamed.ReadyWidgetView;
import unnamed.SmoothFillLineRenderer;
import unnamed.TrendChartClickHandler;
import kotlin.Unit;

public final class TrendChartView extends ReadyWidgetView {
   public final AxisRenderer verticalAxisLayer;
   public final AxisLabelRenderer horizontalAxisLayer;
   public final SmoothFillLineRenderer trendLayer;
   public final SmoothFillLineRenderer comparisonTrendLayer;
   /**
    * Receives the selected screen x as its start value and the screen y as its end value.
    */
   public final DashedLineDrawable highLightLayer;
   public final DashedLineDrawable comparisonHighLightLayer;
   public final SmoothFillLineRenderer dataLayer;
   public Function3<? super Integer, ? super Float, ? super Float, Unit> clickCallback;

   /**
    * A static forwarder that lets code outside the class reach the private dispatchPointSelected.
    */
   public static final void access$dispatchPointSelected(TrendChartView view, int index, float x, float y) {
      view.dispatchPointSelected(index, x, y);
   }

   /**
    * x and y are screen coordinates that are already mapped. The comparison dot gets null values
    * when the comparison layer has no view, has no points, has no point at this index, or maps to
    * exactly the same spot. For example, index 5 against three comparison points makes getOrNull
    * return null. Unlike the histogram view, there is no ready check here, and the callback fires
    * after invalidate.
    */
   private final void dispatchPointSelected(int index, float x, float y) {
      this.highLightLayer.setStartValue(x);
      this.highLightLayer.setEndValue(y);
      PointF comparisonPoint = null;
      if (this.comparisonTrendLayer.hasView()) {
         List<PointF> points = this.comparisonTrendLayer.getPoints();
         PointF source = points != null ? CollectionsKt.getOrNull(points, index) : null;
         if (source != null) {
            PointF it = this.comparisonTrendLayer.mapPoint(source);
            // The comparison dot is shown only where it differs from the selected point.
            if (it.x != x || it.y != y) {
               comparisonPoint = it;
            }
         }
      }

      // Both values become null together whenever no comparison point was kept.
      this.comparisonHighLightLayer.setStartValue(comparisonPoint != null ? comparisonPoint.x : null);
      this.comparisonHighLightLayer.setEndValue(comparisonPoint != null ? comparisonPoint.y : null);
      this.invalidate();
      if (this.clickCallback != null) {
         this.clickCallback.invoke(index, x, y);
      }

   }

   /**
    * The smoothness is read once and applied to both lines, so the two curves always share it.
    * Dash length defaults to 0, and stroke widths default to each layer's current width. The main
    * and comparison dots read their three colors from separate attributes.
    */
   private final void applyAttributes(AttributeSet attrs) {
      Context context = this.getContext();
      int[] attrIds = AttrIds3.trendChartViewAttrs;
      TypedArray a = context.obtainStyledAttributes(attrs, attrIds, 0, 0);
      int gridColor = a.getColor(AttrIds3.trendGridColor, -6710887);
      this.verticalAxisLayer.setGridColor(gridColor);
      this.horizontalAxisLayer.setTextColor(gridColor);
      this.highLightLayer.setLineColor(a.getColor(AttrIds3.trendHighlightColor, -39101));
      SmoothFillLineRenderer trend = this.trendLayer;
      trend.setLineColor(a.getColor(AttrIds3.trendLineColor, -39101));
      trend.setStartColor(a.getColor(AttrIds3.trendStartColor, 654287965));
      trend.setEndColor(a.getColor(AttrIds3.trendEndColor, 16753757));
      trend.setDashLength(a.getDimension(AttrIds3.trendDashLength, 0.0F));
      float smoothness = a.getFloat(AttrIds3.trendSmoothness, 0.1F);
      trend.setSmoothness(smoothness);
      trend.setStrokeWidth(a.getDimension(AttrIds3.trendStrokeWidth, trend.getStrokeWidth()));
      SmoothFillLineRenderer comparison = this.comparisonTrendLayer;
      comparison.setLineColor(a.getColor(AttrIds3.comparisonLineColor, -39101));
      comparison.setStartColor(a.getColor(AttrIds3.comparisonStartColor, 654287965));
      comparison.setEndColor(a.getColor(AttrIds3.comparisonEndColor, 16753757));
      comparison.setDashLength(a.getDimension(AttrIds3.comparisonDashLength, 0.0F));
      comparison.setSmoothness(smoothness);
      comparison.setStrokeWidth(a.getDimension(AttrIds3.comparisonStrokeWidth, comparison.getStrokeWidth()));
      DashedLineDrawable highlight = this.highLightLayer;
      highlight.setDotColor3(a.getColor(AttrIds3.highlightDotColor, -39101));
      highlight.setDotColor2(a.getColor(AttrIds3.highlightDotStrokeColor, -1));
      highlight.setDotColor1(a.getColor(AttrIds3.highlightDotShadowColor, 436167744));
      DashedLineDrawable comparisonHighlight = this.comparisonHighLightLayer;
      comparisonHighlight.setDotColor3(a.getColor(AttrIds3.comparisonDotColor, -39101));
      comparisonHighlight.setDotColor2(a.getColor(AttrIds3.comparisonDotStrokeColor, -1));
      comparisonHighlight.setDotColor1(a.getColor(AttrIds3.comparisonDotShadowColor, 436167744));
      // Recycling returns the TypedArray, so it must stay the last use of the attributes.
      a.recycle();
   }

   @Override
   public List<ChartDrawable2> createLayers() {
      // The comparison line is listed before the main line, and the two highlight layers come
      // last.
      return CollectionsKt.listOf(new ChartDrawable2[]{this.verticalAxisLayer, this.horizontalAxisLayer, this.comparisonTrendLayer, this.trendLayer, this.highLightLayer, this.comparisonHighLightLayer});
   }

   /**
    * Returns false when the main line has no points, has no view, or has nothing at the index.
    * getOrNull yields null for a negative index or one at or past the size, so four points with
    * index 4 gives false. Otherwise it maps the data point to screen coordinates and dispatches it
    * exactly like a tap, including the callback.
    */
   public final boolean selectPoint(int index) {
      List<PointF> points = this.trendLayer.getPoints();
      if (points != null && this.trendLayer.hasView()) {
         PointF source = CollectionsKt.getOrNull(points, index);
         if (source == null) {
            return false;
         }

         PointF point = this.trendLayer.mapPoint(source);
         this.dispatchPointSelected(index, point.x, point.y);
         return true;
      }

      return false;
   }

   public final AxisRenderer getVerticalAxisLayer() {
      return this.verticalAxisLayer;
   }

   public final AxisLabelRenderer getHorizontalAxisLayer() {
      return this.horizontalAxisLayer;
   }

   public final SmoothFillLineRenderer getTrendLayer() {
      return this.trendLayer;
   }

   public final SmoothFillLineRenderer getComparisonTrendLayer() {
      return this.comparisonTrendLayer;
   }

   public final DashedLineDrawable getHighLightLayer() {
      return this.highLightLayer;
   }

   public final DashedLineDrawable getComparisonHighLightLayer() {
      return this.comparisonHighLightLayer;
   }

   @Override
   public SmoothFillLineRenderer getDataLayer() {
      return this.dataLayer;
   }

   public final Function3<Integer, Float, Float, Unit> getClickCallback() {
      return (Function3<Integer, Float, Float, Unit>) this.clickCallback;
   }

   public final void setClickCallback(Function3<? super Integer, ? super Float, ? super Float, Unit> callback) {
      this.clickCallback = callback;
   }

   public TrendChartView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.verticalAxisLayer = new AxisRenderer();
      this.horizontalAxisLayer = new AxisLabelRenderer();
      this.comparisonTrendLayer = new SmoothFillLineRenderer();
      SmoothFillLineRenderer trend = new SmoothFillLineRenderer();
      trend.setAxisMode(3);
      trend.setOnSelectionChanged(new TrendChartClickHandler(this));
      this.trendLayer = trend;
      DashedLineDrawable highlight = new DashedLineDrawable();
      highlight.setStrokeWidth(2);
      highlight.setRadius(4);
      this.highLightLayer = highlight;
      DashedLineDrawable comparisonHighlight = new DashedLineDrawable();
      comparisonHighlight.setStrokeWidth(2);
      // Radius 3 here against 4 for the main highlight dot.
      comparisonHighlight.setRadius(3);
      comparisonHighlight.setLineColor(0);
      this.comparisonHighLightLayer = comparisonHighlight;
      // The data layer aliases the main trend line.
      this.dataLayer = this.trendLayer;
      this.applyAttributes(attrs);
   }

   /**
    * Leaves the comparison line untouched. It keeps the mappers copied by the last
    * setComparisonData call, so call that again after changing axes here.
    */
   public final void setData(List<? extends PointF> points, Axis yAxis, Axis xAxis, boolean redraw) {
      this.verticalAxisLayer.setAxis(yAxis);
      this.horizontalAxisLayer.setAxis(xAxis);
      this.trendLayer.setPoints(points);
      this.trendLayer.setYMapper(yAxis);
      this.trendLayer.setXMapper(xAxis);
      this.setReady(true);
      if (redraw) {
         this.invalidate();
      }

   }

   // The comparison line reuses the mappers of the main trend line.
   public final void setComparisonData(List<? extends PointF> points, boolean redraw) {
      // The mappers are read now. Called before setData, it copies whatever mappers the main line
      // has at that moment.
      this.comparisonTrendLayer.setPoints(points);
      this.comparisonTrendLayer.setYMapper(this.trendLayer.getYMapper());
      this.comparisonTrendLayer.setXMapper(this.trendLayer.getXMapper());
      this.setReady(true);
      if (redraw) {
         this.invalidate();
      }

   }
}
