/*
 * Adapts Emitter to a channel: each emitted value is sent to the wrapped SendChannel through its
 * suspending send.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Collector that forwards every emitted value to a [SendChannel].
 */
public final class SuspendingCollector<T> implements Emitter<T> {

    public final SendChannel<T> collector;

    public SuspendingCollector(SendChannel<? super T> collector) {
        this.collector = (SendChannel<T>) collector;
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        Object result = collector.sendSuspend(value, continuation);
        // Passing the suspension marker back tells the coroutine machinery to suspend; otherwise
        // the send finished and Unit is returned.
        if (result == SuspendUtils.getCoroutineSuspended()) return result;
        return Unit.INSTANCE;
    }
}
