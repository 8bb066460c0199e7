package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Each invocation raises the shared counter by one and returns without suspending.
 */
public final class CounterAction extends SuspendHandler {
    @Override
    public Object invoke(Unit target, Continuation<? super Unit> continuation) {
        AppGraph.INSTANCE.getCounter().increment(1);
        return Unit.INSTANCE;
    }
}
