/*
 * Three-argument function reference to TrendChartView.onClick, bound to one view. invoke unboxes
 * position, x and y, passes them through the view's access bridge and returns Unit.
 */
package unnamed;

import core.kit.widget.chart.TrendChartView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TrendChartClickHandler extends FunctionReferenceImpl implements Function3 {
    public TrendChartClickHandler(Object o) {
        // Arity 3, the bound view, its class, and the method name and JVM signature: int, float,
        // float, returning void.
        super(3, o, TrendChartView.class, "onClick", "onClick(IFF)V", 0);
    }

    @Override
    public Object invoke(Object position, Object x, Object y) {
        onClick4(((Number) position).intValue(), ((Number) x).floatValue(), ((Number) y).floatValue());
        return Unit.INSTANCE;
    }

    public final void onClick4(int position, float x, float y) {
        TrendChartView.access$dispatchPointSelected((TrendChartView) this.receiver, position, x, y);
    }
}
