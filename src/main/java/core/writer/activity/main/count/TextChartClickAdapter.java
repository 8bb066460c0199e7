package core.writer.activity.main.count;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Forwards chart clicks to TextCountView.updateDetails on the receiver, so the detail text follows
 * the tapped point.
 */
public final class TextChartClickAdapter extends FunctionReferenceImpl implements Function3 {
    public TextChartClickAdapter(Object obj) {
        super(3, obj, TextCountView.class, "onClick", "onClick(IFF)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Boxed Number arguments; unboxing throws if any of them is null.
        onClick(((Number) obj).intValue(), ((Number) obj2).floatValue(), ((Number) obj3).floatValue());
        return Unit.INSTANCE;
    }

    public final void onClick(int i, float f, float f2) {
        TextCountView.accessUpdateDetails((TextCountView) this.receiver, i, f, f2);
    }
}
