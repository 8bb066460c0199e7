package unnamed;

import kotlin.coroutines.Continuation;

/**
 * collect hands values to the given collector and may suspend through the continuation.
 */
public interface Flow2<T> {

    Object collect(t94<? super T> flowCollector, Continuation<? super jab> continuation);
}
