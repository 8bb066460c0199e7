/*
 * Runs a suspending block against the response to a pending request, written in Kotlin's
 * continuation-passing form for suspend functions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface SuspendRunner2 {
    <T> Object run(PendingRequest request, Function2<? super NetworkResponse, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation);
}
