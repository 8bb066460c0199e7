/*
 * Suspending source of an ad data refresh response, driven by a Kotlin continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Loader {

    Object load(Continuation<? super AdDataRefreshResponse> continuation);
}
