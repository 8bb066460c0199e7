/*
 * Runs the given suspend block at once on the caller's continuation, ignoring methodName and
 * adding no dispatch.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DirectInvoker implements AsyncRunner {

    @Override
    public Object execute(String methodName, UnaryFunction<? super Continuation<? super FetchResult>, ? extends Object> block, Continuation<? super FetchResult> continuation) {
        return block.invoke(continuation);
    }
}
