package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.AbstractFlow;

/**
 * Flow whose collection calls the given block with the collector and the continuation.
 *
 * @param <T> type of the values emitted by the flow.
 */
public final class CallbackFlow<T> extends AbstractFlow<T> {
    public final Function2<Emitter<? super T>, Continuation<? super Unit>, Object> block;

    /**
     * @param block called on every collection with the collector and the continuation.
     */
    public CallbackFlow(Function2<? super Emitter<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        super();
        // The cast only narrows the wildcards; the block is still called with exactly these
        // argument types.
        this.block = (Function2<Emitter<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    public Object collectSafely(Emitter<? super T> collector, Continuation<? super Unit> continuation) {
        Object invoke = block.invoke(collector, continuation);
        // Returns the suspension marker as is so the caller suspends; any other block result
        // becomes Unit.
        return invoke == SuspendUtils.getCoroutineSuspended() ? invoke : Unit.INSTANCE;
    }
}
