/*
 * One asynchronous step that takes an ad placement and a coroutine scope, and delivers a
 * NetworkBridge through the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public interface Stage {
    Object process(AdPlacement placement, CoroutineScope scope, Continuation<? super NetworkBridge> continuation);
}
