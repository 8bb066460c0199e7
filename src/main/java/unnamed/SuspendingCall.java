package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Adapts a block that takes only a continuation to the two-argument Flow2 form; the UnitValue
 * argument is ignored.
 */
public final class SuspendingCall<Result> implements Flow2<Unit, Result>, TargetProvider {
    public final UnaryFunction<Continuation<? super Result>, Object> block;
    public final Flow2<?, ?> target;

    public SuspendingCall(Flow2<?, ?> target, UnaryFunction<? super Continuation<? super Result>, ?> block) {
        target.getClass();
        block.getClass();
        this.target = target;
        // Unchecked cast that only widens the block's declared parameter and result types.
        this.block = (UnaryFunction<Continuation<? super Result>, Object>) block;
    }

    @Override
    public Object invoke(Unit value, Continuation<? super Result> completion) {
        return this.block.invoke(completion);
    }

    @Override
    public Flow2<?, ?> getTarget() {
        return this.target;
    }
}
