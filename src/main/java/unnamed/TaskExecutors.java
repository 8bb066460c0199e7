/*
 * Builds the executors handed out through SchedulerProvider from one backing executor. Two
 * separate serial wrappers around that executor form two independent queues. One backs
 * serialExecutor, ioFuture and the coroutine scope, and the other backs computeFuture. A handler
 * on the main looper backs mainExecutor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineScope;
import androidx.work.impl.utils.SerialExecutorImpl;

public class TaskExecutors implements SchedulerProvider {
    public final TaskDispatcher2 computeFuture;
    public final CoroutineScope ioScheduler;
    public final TaskDispatcher2 ioFuture;
    public final SerialExecutorImpl serialExecutor;
    /**
     * Runs each task by posting it to mainHandler. That field is declared later but is only read
     * when execute runs, and by then field initialization has set it.
     */
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            TaskExecutors.this.mainHandler.post(runnable);
        }
    };
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TaskExecutors(Executor executor) {
        SerialExecutorImpl serialExecutor = new SerialExecutorImpl(executor);
        this.serialExecutor = serialExecutor;
        this.ioFuture = TaskDispatchers.fromExecutor(serialExecutor);
        // A second serial wrapper, so compute tasks are ordered among themselves but do not queue
        // behind io tasks.
        this.computeFuture = TaskDispatchers.fromExecutor(new SerialExecutorImpl(executor));
        // The scope is built from ioFuture, the same dispatcher that getSingleScheduler returns.
        this.ioScheduler = CoroutineScopes.fromContext(this.ioFuture);
    }

    @Override // unnamed.SchedulerProvider
    public CoroutineScope getDispatcher() {
        return this.ioScheduler;
    }

    @Override // unnamed.SchedulerProvider
    public TaskDispatcher2 getDefaultSingle() {
        return this.computeFuture;
    }

    @Override // unnamed.SchedulerProvider
    public Executor getExecutor() {
        return this.mainExecutor;
    }

    @Override // unnamed.SchedulerProvider
    public SerialExecutorImpl getScheduler() {
        return this.serialExecutor;
    }

    @Override // unnamed.SchedulerProvider
    public TaskDispatcher2 getSingleScheduler() {
        return this.ioFuture;
    }
}
