package unnamed;

import kotlin.coroutines.Continuation;

public interface SessionService {
    /**
     * Suspending call whose result is returned or delivered through the continuation.
     */
    Object fetchState(
            Continuation<? super ProtoMessage> continuation
    );

    Object sendMessage(com.google.protobuf.goto_ message, Continuation<? super UnitResult> continuation);
}
