/*
 * Flow collector shared as one INSTANCE that drops every emitted value and returns Unit.INSTANCE
 * at once, never suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector<Object> {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public Object emit(final Object value, final Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
