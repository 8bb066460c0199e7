/*
 * Declares one generic call that runs a combiner inside a scope, taking the caller's continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface CoroutineRunner {
    <T> Object runInScope(Scope scope, Combiner<? super NetworkResponse, ? super Continuation<? super T>, ? extends Object> combiner, Continuation<? super T> continuation);
}
