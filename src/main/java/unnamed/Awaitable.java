/*
 * Declares a continuation-passing await that resolves to a T.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Awaitable<T> extends AwaitableBase {
    Object await(Continuation<? super T> continuation);
}
