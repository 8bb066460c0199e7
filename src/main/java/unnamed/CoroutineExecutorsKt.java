/*
 * Converts between TaskDispatcher and Executor in both directions, unwrapping an existing adapter
 * instead of nesting a new one. asExecutor returns the executor backing an
 * ExecutorCoroutineDispatcher, and asDispatcher returns the context held by a DispatchingExecutor.
 * Otherwise each wraps its receiver in a fresh adapter.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

public final class CoroutineExecutorsKt {
    public static final Executor asExecutor(TaskDispatcher receiver) {
        ExecutorCoroutineDispatcher dispatcher;
        if (receiver instanceof ExecutorCoroutineDispatcher) {
            dispatcher = (ExecutorCoroutineDispatcher) receiver;
        } else {
            dispatcher = null;
        }

        if (dispatcher != null) {
            Executor executor = dispatcher.getExecutor();
            if (executor != null) {
                return executor;
            }
        }

        // Reached when the receiver is not an ExecutorCoroutineDispatcher or reports no executor,
        // so the dispatcher itself gets wrapped.
        return new DispatchingExecutor(receiver);
    }

    public static final TaskDispatcher asDispatcher(Executor receiver) {
        DispatchingExecutor dispatchingExecutor;
        if (receiver instanceof DispatchingExecutor) {
            dispatchingExecutor = (DispatchingExecutor) receiver;
        } else {
            dispatchingExecutor = null;
        }

        if (dispatchingExecutor != null) {
            TaskDispatcher context = dispatchingExecutor.context;
            if (context != null) {
                return context;
            }
        }

        return new ExecutorCoroutineDispatcherImpl(receiver);
    }
}
