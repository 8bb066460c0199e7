/*
 * Thread pool whose threads are named after a given class and whose work queue is an unbounded
 * LinkedBlockingQueue subclass. It can be closed in try-with-resources through ExecutorShutdown,
 * or shut down and then waited on until termination.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ManagedThreadPool extends ThreadPoolExecutor implements AutoCloseable {
    public ManagedThreadPool(Class cls, int size, int maxSize,
                             long keepAlive, TimeUnit timeUnit) {
        // With an unbounded queue, offers never fail, so ThreadPoolExecutor never starts threads
        // beyond size and maxSize has no effect.
        super(size, maxSize, keepAlive, timeUnit, new TaskQueue(), new NamedThreadFactory(cls));
    }

    public ManagedThreadPool(Class cls, int size, int maxSize) {
        // Threads above the core size would time out after 120 idle seconds.
        this(cls, size, maxSize, 120L, TimeUnit.SECONDS);
    }

    @Override
    public void close() {
        ExecutorShutdown.shutdownAndAwait(this);
    }

    public void awaitTerminated() {
        boolean terminated = isTerminated();
        // Waits in 10-second slices; an interrupt restores the flag and returns early, possibly
        // before termination.
        while (!terminated) {
            try {
                terminated = awaitTermination(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Stop waiting once interrupted.
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    public void shutdownAndWait() {
        shutdown();
        awaitTerminated();
    }

    public static class TaskQueue extends LinkedBlockingQueue<Runnable> {
    }
}
