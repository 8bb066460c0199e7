/*
 * Suspend-style action whose execute takes a continuation that resolves to an ActionResult.Value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object execute(Continuation<? super ActionResult.Value> continuation);
}
