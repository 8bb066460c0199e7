/*
 * Suspend-style source that produces an AdDataRefreshResponse through the continuation and takes
 * no other input.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendProvider {

    Object load(Continuation<? super AdDataRefreshResponse> continuation);
}
