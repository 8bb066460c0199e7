/*
 * Exposes a ThreadPool as a plain Executor: the constructor builds the pool, and execute and
 * shutdown forward straight to it.
 */
package unnamed;

import java.util.concurrent.Executor;

public class BoundedExecutor implements Executor {

    public final ThreadPool executor;

    public BoundedExecutor(Class<? extends Runnable> cls, int size) {
        // Uses size as both the core size and the thread count.
        this(cls, size, size);
    }

    public BoundedExecutor(Class<? extends Runnable> cls, int coreSize, int threads) {
        executor = new ThreadPool(cls, coreSize, threads);
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    public void shutdown() {
        executor.shutdown();
    }
}
