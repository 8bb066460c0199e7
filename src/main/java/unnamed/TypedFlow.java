/*
 * Narrows Flow2's collect to collectors of T or its supertypes, in coroutine continuation-passing
 * form.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface TypedFlow<T> extends Flow2<T> {
    @Override
    Object collect(FlowCollector<? super T> collector, Continuation<?> continuation);
}
