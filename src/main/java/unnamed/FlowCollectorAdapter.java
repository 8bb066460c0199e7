/*
 * Adapts an ErrorSink into a FlowCollector by passing each emitted value to it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter<T> implements FlowCollector<T> {
    public final ErrorSink<T> delegate;

    public FlowCollectorAdapter(ErrorSink<? super T> delegate) {
        this.delegate = (ErrorSink<T>) delegate;
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        Object result = delegate.emit(value, continuation);
        // The suspension marker is passed back unchanged, so the caller suspends. Any other result
        // is replaced by Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
