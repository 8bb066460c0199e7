/*
 * Suspend-style contract that runs an HttpMethod with arguments and resumes the continuation with
 * an InvocationResult.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface MethodInvoker {

    Object invoke(HttpMethod method, Object[] args, Continuation<? super InvocationResult> continuation);
}
