/*
 * Kotlin suspend contract: requests an ad, completing with an AdRequestResult.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface AdRequestHandler {
    Object requestAd(AdObject ad, Continuation<? super AdRequestResult> continuation);
}
