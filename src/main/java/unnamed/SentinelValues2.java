/*
 * Holds the marker from CoroutineBase.suspended(). runSuspend creates a coroutine from the block,
 * gives it and the argument to CoroutineBuilder, and returns what runLoop returns.
 */
package unnamed;


public final class SentinelValues2 {
    public static final Object sentinel = CoroutineBase.suspended();

    public static final Object getSentinel() {
        return sentinel;
    }

    public static final <T, R> R runSuspend(SuspendBlock<T, R> suspendBlock, T t) {
        return new CoroutineBuilder<>(suspendBlock.create(), t).runLoop();
    }
}
