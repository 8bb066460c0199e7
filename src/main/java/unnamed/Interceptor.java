/*
 * Callback that takes a coroutine scope and an AdObject and delivers an AdPlacement through the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public interface Interceptor {
    Object intercept(CoroutineScope coroutineScope, AdObject adObject, Continuation<? super AdPlacement> continuation);
}
