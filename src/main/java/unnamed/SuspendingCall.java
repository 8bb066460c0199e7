package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Adapts a block that takes only a continuation to the two-argument UseCase form; the Unit
 * argument is ignored.
 */
public final class SuspendingCall<Result> implements UseCase<Unit, Result>, Targeted {
    public final Function1<Continuation<? super Result>, Object> block;
    public final UseCase<?, ?> target;

    public SuspendingCall(UseCase<?, ?> target, Function1<? super Continuation<? super Result>, ?> block) {
        target.getClass();
        block.getClass();
        this.target = target;
        // Unchecked cast that only widens the block's declared parameter and result types.
        this.block = (Function1<Continuation<? super Result>, Object>) block;
    }

    @Override
    public Object exec(Unit value, Continuation<? super Result> completion) {
        return this.block.invoke(completion);
    }

    @Override
    public UseCase<?, ?> getTarget() {
        return this.target;
    }
}
