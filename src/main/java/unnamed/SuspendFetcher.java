/*
 * Suspending call whose InstallTrackingInfo result is delivered through the Continuation
 * parameter.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendFetcher {
   Object install(Continuation<? super InstallTrackingInfo> continuation);
}
