/*
 * Wraps a three-argument block as a flow. Collecting the flow runs the block with the collector
 * and the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class BlockFlow2<T> extends e2<T> {

    public final Combiner<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    @SuppressWarnings("unchecked")
    public BlockFlow2(Combiner<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ?> block) {
        // The double cast drops the wildcards so that invoke can take concrete argument types. The
        // cast is unchecked.
        this.block = (Combiner<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Combiner) block;
    }

    @Override
    public Object case__3(FlowCollector<? super T> collector, Continuation<? super Unit> cont) {
        Object res = this.block.invoke(collector, cont);
        // If the block returns the value from CoroutineBase.suspended(), that value is passed up
        // unchanged. Any other result counts as finished, and Unit is returned.
        if (res == CoroutineBase.suspended()) {
           return res;
        }

        return Unit.INSTANCE;
    }
}
