package unnamed;

/**
 * Shared dispatcher for the whole process. close always throws, so it cannot be shut down.
 */
public final class DefaultDispatcher extends WorkerPoolDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    public DefaultDispatcher() {
        super(DispatcherDefaults.corePoolSize, DispatcherDefaults.maxPoolSize, DispatcherDefaults.schedulerName, DispatcherDefaults.idleWorkerKeepAliveNs);
    }

    @Override
    public TaskDispatcher2 limitedParallelismNamed(int parallelism, String name) {
        CoroutineUtilsKt.checkParallelism(parallelism);
        // A parallelism at or above the core pool size imposes no real limit, so this dispatcher
        // is returned under the new name.
        return parallelism >= DispatcherDefaults.corePoolSize ? CoroutineUtilsKt.withName(this, name) : super.limitedParallelismNamed(parallelism, name);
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
