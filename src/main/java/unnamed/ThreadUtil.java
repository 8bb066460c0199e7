/*
 * Thread helpers. One pairs a ThreadLocal with a value as a ScopeContext.ThreadLocalScope through
 * ThreadLocalProviders, and the other reads the current thread's id.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ThreadUtil {

    @NonNull
    public static <T> ScopeContext.ThreadLocalScope threadLocalScope(
        @NonNull final ThreadLocal<T> threadLocal,
        final T threadLocalValue
    ) {
        return ThreadLocalProviders.create(
            threadLocal, threadLocalValue
        );
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

}
