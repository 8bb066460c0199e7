package unnamed;

import kotlin.coroutines.Continuation;

/**
 * collect accepts collectors of T or any supertype of T.
 */
public interface TypedFlow<T> extends Flow2<T> {
    @Override
    Object collect(t94<? super T> collector, Continuation<?> continuation);
}
