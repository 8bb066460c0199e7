/*
 * Function-reference adapter that TextCountView installs as its TrendChartView click callback.
 * invoke unboxes the index and coordinates, forwards them through
 * TextCountView.accessUpdateDetails and returns Unit.
 */
package core.writer.activity.main.count;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TextChartClickAdapter extends FunctionReferenceImpl implements Function3 {
    public TextChartClickAdapter(Object receiver) {
        super(3, receiver, TextCountView.class, "onClick", "onClick(IFF)V", 0);
    }

    @Override
    public Object invoke(Object index, Object x, Object y) {
        onClick(((Number) index).intValue(), ((Number) x).floatValue(), ((Number) y).floatValue());
        return Unit.INSTANCE;
    }

    public final void onClick(int index, float x, float y) {
        TextCountView.accessUpdateDetails((TextCountView) this.receiver, index, x, y);
    }
}
