/*
 * Base for custom chart views: subclasses supply renderer layers, and the view expands them into a
 * list of (level, layer) pairs sorted by level and draws them in that order. The drawable region
 * is the view's bounds minus padding. It is rebuilt on each size change and reported to
 * onChartAreaChanged, and drawing waits until it exists. A down-up gesture whose horizontal travel
 * stays within the system touch slop becomes a tap sent to every ready layer. layers and levels
 * are built lazily by whichever of onFinishInflate, onDraw or dispatchTap runs first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class ChartView extends View {
   /**
    * Null until the first onSizeChanged; read it through getChartArea only after that, or check
    * hasChartArea first.
    */
   public RectF chartArea;

   /**
    * Throws Kotlin's UninitializedPropertyAccessException when chartArea has not been created yet;
    * the trailing return is never reached.
    */
   public final RectF getChartArea() {
      RectF area = this.chartArea;
      if (area != null) {
         return area;
      }
      Intrinsics.throwUninitializedPropertyAccessException("chartArea");
      return null;
   }

   /**
    * Called with the shared chartArea instance after every size change, so a listener that keeps
    * the reference also sees later updates.
    */
   public Function1<? super RectF, Unit> onChartAreaChanged;
   /**
    * System touch slop in pixels for this context, read once in the constructor.
    */
   public final int touchSlop;
   /**
    * Horizontal travel from touchStart, combined across ACTION_MOVE events by RangeUtils.maxFloat;
    * reset to 0 on each ACTION_DOWN.
    */
   public float swipeDistance;
   /**
    * Reused for every gesture: it holds the down point, then is overwritten with the up point when
    * a tap is recognized.
    */
   public final PointF touchStart;
   /**
    * Renderers in createLayers order; null until buildLevels runs.
    */
   public List<? extends ChartRenderer> layers;
   /**
    * One entry per drawing pass: a layer with no selection indices gets one entry at level 0, and
    * a layer with indices gets one entry per index.
    */
   public List<? extends Pair3<Integer, ? extends ChartRenderer>> levels;

   public final Function1<RectF, Unit> getOnChatAreaChanged() {
      return (Function1<RectF, Unit>) this.onChartAreaChanged;
   }
   public final void setOnChatAreaChanged(Function1<? super RectF, Unit> listener) {
      this.onChartAreaChanged = listener;
   }

   public final int getTouchSlop() {
      return this.touchSlop;
   }

   public final boolean hasChartArea() {
      return this.chartArea != null;
   }

   /**
    * Subclasses can return false to make onDraw skip all layers.
    */
   public boolean isChartEnabled() {
      return true;
   }

   /**
    * Once both lists are set, later calls do nothing, so createLayers runs only for the first
    * successful build. Example: layer A with no indices and layer B with indices {2, 1} give (0,
    * A), (2, B), (1, B) before sorting.
    */
   public final void buildLevels() {
      if (this.layers == null || this.levels == null) {
         List<ChartRenderer> layers = this.createLayers();
         List levels = new ArrayList<>();

         for (ChartRenderer layer : layers) {
            // Each layer is linked to this view before its indices are read.
            layer.setChartView(this);
            int[] indices = layer.getSelectionIndices();
            if (indices == null || indices.length == 0) {
               levels.add(Pairs.of(Integer.valueOf(0), layer));
            } else {
               for (int i = 0; i < indices.length; i++) {
                  levels.add(Pairs.of(Integer.valueOf(indices[i]), layer));
               }
            }
         }

         // Sort by level so that layers are drawn in ascending level order
         if (levels.size() > 1) {
            CollectionsKt.sortWith(levels, new LevelComparator<>());
         }

         // Both fields are assigned only after the loop, so an exception in createLayers or a
         // layer leaves them null and the next call retries.
         this.layers = layers;
         this.levels = levels;
      }

   }

   public abstract List<ChartRenderer> createLayers();

   /**
    * Calls onPointTouched with touchStart on each layer whose isChartReady is true. It walks
    * layers rather than levels, so each layer is called once however many levels it has.
    */
   public void dispatchTap(PointF point) {
      this.buildLevels();
      List<? extends ChartRenderer> layers = this.layers;
      if (layers == null) {
         Intrinsics.throwUninitializedPropertyAccessException("layers");
         layers = null;
      }

      for (ChartRenderer layer : layers) {
         if (layer.isChartReady()) {
            layer.onPointTouched(this.touchStart);
         }
      }

   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Nothing is drawn before the first onSizeChanged has created chartArea.
      if (this.isChartEnabled() && this.chartArea != null) {
         this.buildLevels();
         List<? extends Pair3<Integer, ? extends ChartRenderer>> levels = this.levels;
         if (levels == null) {
            Intrinsics.throwUninitializedPropertyAccessException("levels");
            levels = null;
         }

         for (Pair3 level : levels) {
            if (((ChartRenderer)level.getSecond()).isChartReady()) {
               // Level 0 selects the layer's plain draw; any other level goes to drawLayer with
               // that number, so a layer listed under indices {1, 2} gets drawLayer twice.
               if (((Number)level.getFirstValue()).intValue() == 0) {
                  ((ChartRenderer)level.getSecond()).draw(canvas);
               } else {
                  ((ChartRenderer)level.getSecond()).drawLayer(canvas, ((Number)level.getFirstValue()).intValue());
               }
            }
         }
      }

   }

   @Override
   public void onFinishInflate() {
      super.onFinishInflate();
      // Builds the layer lists as soon as inflation finishes, before the first layout or touch.
      this.buildLevels();
   }

   @Override
   public void onSizeChanged(int w, int h, int oldwidth, int oldheight) {
      super.onSizeChanged(w, h, oldwidth, oldheight);
      // The rectangle is created once and mutated afterwards, so listeners keep seeing the same
      // instance.
      if (this.chartArea == null) {
         this.chartArea = new RectF();
      }

      RectF area = this.getChartArea();
      boolean rtl = ViewExtensionsKt.isRtl(this);
      float paddingEnd = (float)this.getPaddingEnd();
      float paddingStart = (float)this.getPaddingStart();
      // The left edge takes start padding in left-to-right layout and end padding in
      // right-to-left, and the right edge mirrors this. Example: width 500, start padding 20 and
      // end padding 40 give 20..460 left-to-right and 40..480 right-to-left.
      area.left = !rtl ? paddingStart : paddingEnd;
      this.getChartArea().top = (float)this.getPaddingTop();
      RectF areaForRight = this.getChartArea();
      boolean rtlForRight = ViewExtensionsKt.isRtl(this);
      float startPadding = (float)this.getPaddingStart();
      float endPadding = (float)this.getPaddingEnd();
      areaForRight.right = (float)w - (!rtlForRight ? endPadding : startPadding);
      this.getChartArea().bottom = (float)h - (float)this.getPaddingBottom();
      Function1<? super RectF, Unit> listener = this.onChartAreaChanged;
      if (listener != null) {
         listener.invoke(this.getChartArea());
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if (event != null) {
         if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchStart.set(event.getX(), event.getY());
            this.swipeDistance = 0.0F;
            // Returning true for down, move and up keeps the rest of the gesture coming to this
            // view.
            return true;
         } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Only the x offset counts, so a purely vertical drag still ends as a tap.
            this.swipeDistance = RangeUtils.maxFloat(this.swipeDistance, Math.abs(event.getX() - this.touchStart.x));
            return true;
         } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A gesture is a tap when its recorded travel is at most touchSlop; with a slop of 8,
            // a 5 px move taps and a 12 px move does not.
            if (this.swipeDistance <= (float)this.touchSlop) {
               this.touchStart.set(event.getX(), event.getY());
               this.dispatchTap(this.touchStart);
            }

            return true;
         }
      }

      // A null event and any other action, such as ACTION_CANCEL, go to View's default handling.
      return super.onTouchEvent(event);
   }

   public ChartView( Context context, AttributeSet attrs) {
      super(context, attrs);
      this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
      this.touchStart = new PointF();
   }
}
