/*
 * A single suspending operation that produces a TaskResult through a coroutine continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendableTask {
    Object execute(Continuation<? super TaskResult> continuation);
}
