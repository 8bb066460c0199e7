/*
 * Coroutine-style interface: each method takes a Continuation, and fetchState produces a
 * ProtoMessage while sendMessage completes with Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface SessionService {
    Object fetchState(
            Continuation<? super ProtoMessage> continuation
    );

    Object sendMessage(com.google.protobuf.goto_ message, Continuation<? super Unit> continuation);
}
