/*
 * A suspend-style check: the Boolean result comes back through the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface StringChecker {
    Object isAllowed(String className, Continuation<? super Boolean> $completion);
}
