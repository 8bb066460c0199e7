/*
 * Coroutine context key identified by the ThreadLocal it wraps. Two keys are equal when their
 * ThreadLocals match through Objects2.equal, and the hash comes from the ThreadLocal, so keys
 * built separately for one ThreadLocal match each other.
 */
package unnamed;

/**
 * A key based on a `ThreadLocal` instance.
 */
public final class ThreadLocalKey implements kotlin.coroutines.CoroutineContext.Key<ThreadLocalProviderImpl<?>> {
    public final ThreadLocal<?> threadLocal;

    public ThreadLocalKey(ThreadLocal<?> threadLocal) {
        this.threadLocal = threadLocal;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ThreadLocalKey)) {
            return false;
        } else {
            ThreadLocalKey that = (ThreadLocalKey)other;
            if (!Objects2.equal(this.threadLocal, that.threadLocal)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return this.threadLocal.hashCode();
    }

    public String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ')';
    }
}
