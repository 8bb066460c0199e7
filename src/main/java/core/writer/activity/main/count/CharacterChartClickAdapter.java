/*
 * Function-reference adapter that a chart stores as its click callback. invoke unboxes the index
 * and both coordinates, forwards them and returns Unit.
 */
package core.writer.activity.main.count;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Forwards the chart's (int, float, float) click to CountLabel.draw on the receiver.
 */
public final class CharacterChartClickAdapter extends FunctionReferenceImpl implements Function3 {
    public CharacterChartClickAdapter(Object receiver) {
        // Arity 3 and the name and signature given here describe the reference for Kotlin's
        // function-reference machinery.
        super(3, receiver, CountLabel.class, "onClick", "onClick(IFF)V", 0);
    }

    @Override
    public Object invoke(Object index, Object x, Object y) {
        onClick(((Number) index).intValue(), ((Number) x).floatValue(), ((Number) y).floatValue());
        return Unit.INSTANCE;
    }

    public final void onClick(int index, float x, float y) {
        ((CountLabel) this.receiver).draw(index, x, y);
    }
}
