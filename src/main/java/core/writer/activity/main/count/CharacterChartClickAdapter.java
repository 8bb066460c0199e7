package core.writer.activity.main.count;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Forwards the chart's (int, float, float) click to CountLabel.draw on the receiver.
 */
public final class CharacterChartClickAdapter extends FunctionReferenceImpl implements Function3 {
    public CharacterChartClickAdapter(Object obj) {
        super(3, obj, CountLabel.class, "onClick", "onClick(IFF)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive as boxed Numbers, so unboxing throws if any of them is null.
        onClick(((Number) obj).intValue(), ((Number) obj2).floatValue(), ((Number) obj3).floatValue());
        return Unit.INSTANCE;
    }

    public final void onClick(int i, float f, float f2) {
        ((CountLabel) this.receiver).draw(i, f, f2);
    }
}
