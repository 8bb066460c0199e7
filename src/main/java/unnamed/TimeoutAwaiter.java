/*
 * Suspend-style wait for an AwaitResult with a timeout, plus the default-argument bridge that
 * fills in an omitted timeout as Long.MAX_VALUE.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface TimeoutAwaiter {

    public static final class DefaultImpls {
        // Bit 0 of the mask marks the timeout as omitted by the caller.
        public static Object awaitValue$default(TimeoutAwaiter awaiter, long timeout, Continuation continuation, int mask, Object handler) {
            // A non-null handler signals a super call, which is rejected through Assertions2.fail
            // and returns null.
            if (handler == null) {
                if ((mask & 1) != 0) {
                    timeout = Long.MAX_VALUE;
                }
                return awaiter.awaitValue(timeout, continuation);
            }
            Assertions2.fail("Super calls with default arguments not supported in this target, function: invoke");
            return null;
        }
    }

    Object awaitValue(long timeout, Continuation<? super AwaitResult> continuation);
}
