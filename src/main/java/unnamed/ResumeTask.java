/*
 * Runnable that resumes a cancellable coroutine continuation with Unit by calling
 * resumeUndispatched with the stored dispatcher. That call continues the coroutine on the thread
 * running this task instead of dispatching it again.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ResumeTask implements Runnable {

    public final CoroutineDispatcher context;
    public final kotlinx.coroutines.CancellableContinuation<Unit> continuation;

    public ResumeTask(CoroutineDispatcher context, kotlinx.coroutines.CancellableContinuation<? super Unit> continuation) {
        this.context = context;
        // Only Unit.INSTANCE is ever passed, so narrowing the wildcard type to Unit does not
        // change what the continuation receives.
        this.continuation = (kotlinx.coroutines.CancellableContinuation<Unit>) continuation;
    }

    @Override
    public void run() {
        this.continuation.resumeUndispatched(this.context, Unit.INSTANCE);
    }
}
