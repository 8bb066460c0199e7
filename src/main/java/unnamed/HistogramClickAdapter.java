/*
 * Kotlin function reference that adapts a three-argument callback to a HistogramChartView click.
 * The boxed invoke unboxes an index and two float coordinates and forwards them to the chart held
 * as the receiver.
 */
package unnamed;

import core.kit.widget.chart.HistogramChartView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HistogramClickAdapter extends FunctionReferenceImpl implements Function3 {
   public HistogramClickAdapter(Object chart) {
      // Arity 3 and the signature onClick(IFF)V describe the int, float, float parameters and void
      // return.
      super(3, chart, HistogramChartView.class, "onClick", "onClick(IFF)V", 0);
   }

   public final void invoke(int index, float x, float y) {
      HistogramChartView.access$dispatchClick((HistogramChartView) receiver, index, x, y);
   }

   @Override
   public Object invoke(Object index, Object x, Object y) {
      this.invoke(((Number) index).intValue(), ((Number) x).floatValue(), ((Number) y).floatValue());
      return Unit.INSTANCE;
   }
}
