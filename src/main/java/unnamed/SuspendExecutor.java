/*
 * Declares a suspending execute of an HttpRequest that completes through a Kotlin Continuation,
 * plus a Defaults helper that fills in a defaulted useProto argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendExecutor {

    Object execute(HttpRequest request, boolean useProto, Continuation<? super HttpResponse> continuation);

    final class Defaults {
        // Applies the default value of useProto when its mask bit is set.
        public static Object executeWithDefaults(SuspendExecutor executor, HttpRequest request, boolean useProto, Continuation continuation, int mask, Object superMarker) {
            if (superMarker == null) {
                // Bit 2 of mask marks useProto as omitted and substitutes false; for example, mask
                // 2 calls execute(request, false, continuation).
                return executor.execute(request, (mask & 2) != 0 ? false : useProto, continuation);
            }
            // A non-null superMarker is passed to Failures.unsupported, and null is returned only
            // if that call returns.
            Failures.unsupported("Super calls with default arguments not supported in this target, function: execute");
            return null;
        }
    }
}
