/*
 * A histogram chart view that stacks three layers on ReadyWidgetView: a vertical axis with grid,
 * horizontal axis labels and gradient bars. The constructor builds the layers, gives the labels
 * and bars the same inset, routes bar selection through HistogramClickAdapter and then reads XML
 * attributes into the layers. setData later hands the same Axis objects to the axis layers and to
 * the bars as their mappers, then marks the view ready. A bar click reaches clickCallback only
 * after setData has run and the data layer reports a view.
 */
package core.kit.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;

import java.util.List;

import android.content.res.Resources;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import unnamed.AttrIds3;
import unnamed.Axis;
import unnamed.AxisLabelRenderer;
import unnamed.AxisRenderer;
import unnamed.ChartDrawable2;
import unnamed.GradientBar;
import unnamed.HistogramClickAdapter;
import unnamed.ReadyWidgetView;
import kotlin.Unit;

public final class HistogramChartView extends ReadyWidgetView {
   /**
    * Inset given to both the label layer and the bar layer, so both receive the same value.
    */
   public final float histogramPadding;
   public final AxisRenderer verticalAxisLayer;
   public final AxisLabelRenderer horizontalAxisLayer;
   public final GradientBar histogramLayer;
   /**
    * The same object as histogramLayer. The base class reaches it through getDataLayer, and
    * dispatchClick checks its hasView.
    */
   public final GradientBar dataLayer;
   public Function3<? super Integer, ? super Float, ? super Float, Unit> clickCallback;

   /**
    * Drops the click silently unless all three hold: setData has set the ready flag, the bar layer
    * has a view, and a callback is set. The index and coordinates are passed on unchanged.
    */
   public final void dispatchClick(int barIndex, float x, float y) {
      if (this.getReady() && this.getDataLayer().hasView() && this.clickCallback != null) {
         this.clickCallback.invoke(barIndex, x, y);
      }

   }

   /**
    * Must run after the layers exist, because it writes straight into them. One grid color feeds
    * both the vertical grid and the label text. Bar width, stroke width, stroke color and label
    * rotation default to the layer's current values, so an attribute left out keeps the
    * constructor or renderer setting.
    */
   public final void applyAttributes(AttributeSet attrs) {
      Context context = this.getContext();
      int[] attrIds = AttrIds3.histogramChartViewAttrs;
      TypedArray a = context.obtainStyledAttributes(attrs, attrIds, 0, 0);
      int gridColor = a.getColor(AttrIds3.histogramGridColor, -6710887);
      this.verticalAxisLayer.setGridColor(gridColor);
      this.horizontalAxisLayer.setTextColor(gridColor);
      GradientBar bars = this.histogramLayer;
      bars.setStartColor(a.getColor(AttrIds3.histogramStartColor, 654287965));
      bars.setEndColor(a.getColor(AttrIds3.histogramEndColor, 16753757));
      bars.setBarWidth(a.getDimensionPixelSize(AttrIds3.histogramBarWidth, bars.getBarWidth()));
      bars.setStrokeWidth3(a.getDimensionPixelSize(AttrIds3.histogramStrokeWidth, bars.getStrokeWidth3()));
      bars.setStrokeColor(a.getColor(AttrIds3.histogramStrokeColor, bars.getStrokeColor()));
      AxisLabelRenderer labels = this.horizontalAxisLayer;
      labels.setRotation(a.getFloat(AttrIds3.histogramLabelRotation, labels.getRotation()));
      // Recycling returns the TypedArray, so no attribute may be read after this point.
      a.recycle();
   }

   @Override
   public List<ChartDrawable2> createLayers() {
      // The axis layers come before the bars, and the base class receives the layers in this
      // order.
      return CollectionsKt.listOf(new ChartDrawable2[]{this.verticalAxisLayer, this.horizontalAxisLayer, this.histogramLayer});
   }

   public final float getHistogramPadding() {
      return this.histogramPadding;
   }

   public final AxisRenderer getVerticalAxisLayer() {
      return this.verticalAxisLayer;
   }

   public final AxisLabelRenderer getHorizontalAxisLayer() {
      return this.horizontalAxisLayer;
   }

   public final GradientBar getHistogramLayer() {
      return this.histogramLayer;
   }

   @Override
   public GradientBar getDataLayer() {
      return this.dataLayer;
   }

   public final Function3<Integer, Float, Float, Unit> getClickCallback() {
      // The cast narrows the stored wildcard type to the exact parameter types that callers
      // expect.
      return (Function3<Integer, Float, Float, Unit>) this.clickCallback;
   }

   public final void setClickCallback(Function3<? super Integer, ? super Float, ? super Float, Unit> callback) {
      this.clickCallback = callback;
   }

   public HistogramChartView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Converts 32 dp to pixels and adds 0.5. The result stays a float, so at density 2.0 it is
      // 64.5.
      this.histogramPadding = Resources.getSystem().getDisplayMetrics().density * (float)32 + 0.5F;
      this.verticalAxisLayer = new AxisRenderer();
      AxisLabelRenderer labels = new AxisLabelRenderer();
      labels.setInset(this.histogramPadding);
      this.horizontalAxisLayer = labels;
      GradientBar bars = new GradientBar();
      bars.setInset(this.histogramPadding);
      bars.setCornerRadius(3);
      bars.setOnSelectionChanged(new HistogramClickAdapter(this));
      this.histogramLayer = bars;
      // The data layer aliases the bar layer rather than being a separate layer.
      this.dataLayer = this.histogramLayer;
      // Attributes are applied last, after every layer has been created and given its inset.
      this.applyAttributes(attrs);
   }

   /**
    * valueAxis serves both as the vertical axis scale and as the bars' y mapper, and xAxis plays
    * the same two roles horizontally. The ready flag is set even when redraw is false, and then
    * the new data appears at the next invalidation from elsewhere.
    */
   public final void setData(List<? extends PointF> points, Axis valueAxis, Axis xAxis, boolean redraw) {
      this.verticalAxisLayer.setAxis(valueAxis);
      this.horizontalAxisLayer.setAxis(xAxis);
      this.histogramLayer.setPoints(points);
      this.histogramLayer.setYMapper(valueAxis);
      this.histogramLayer.setXMapper(xAxis);
      this.setReady(true);
      if (redraw) {
         this.invalidate();
      }

   }

   // Redraws by default when bit 8 of the mask is set.
   public static void setData$default(HistogramChartView view, List points, Axis valueAxis, Axis xAxis, boolean redraw, int mask, Object marker) {
      if ((mask & 8) != 0) {
         redraw = true;
      }

      view.setData(points, valueAxis, xAxis, redraw);
   }

   /**
    * A static forwarder that lets code outside the class call dispatchClick.
    */
   public static final void access$dispatchClick(HistogramChartView view, int barIndex, float x, float y) {
      view.dispatchClick(barIndex, x, y);
   }
}
