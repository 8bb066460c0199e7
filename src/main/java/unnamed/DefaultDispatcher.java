/*
 * Singleton default coroutine dispatcher: a worker pool sized and named from the scheduler
 * constants, which rejects close and serves large parallelism limits from itself.
 */
package unnamed;

import kotlinx.coroutines.scheduling.TasksKt;

public final class DefaultDispatcher extends WorkerPoolDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    public DefaultDispatcher() {
        super(TasksKt.CORE_POOL_SIZE, TasksKt.MAX_POOL_SIZE, TasksKt.DEFAULT_SCHEDULER_NAME, TasksKt.IDLE_WORKER_KEEP_ALIVE_NS);
    }

    @Override
    public TaskDispatcher2 limitedParallelismNamed(int parallelism, String name) {
        CoroutineUtilsKt.checkParallelism(parallelism);
        // A limit at or above the core pool size returns this dispatcher under the given name,
        // while smaller limits get the parent's limited view; invalid values are rejected first by
        // checkParallelism.
        return parallelism >= TasksKt.CORE_POOL_SIZE ? CoroutineUtilsKt.withName(this, name) : super.limitedParallelismNamed(parallelism, name);
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
