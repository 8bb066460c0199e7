package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Source whose execution can be fused with a downstream context, buffer
 * capacity and overflow policy.
 */
public interface Fusible<T> extends Flow<T> {

    /**
     * Calls {@link #fuse} with default values for the arguments whose bit is
     * set in {@code mask}.
     */
    static Flow fuse$default(Fusible fusible, kotlin.coroutines.CoroutineContext context, int capacity, BufferOverflow overflow, int mask, Object handler) {
        // Mask bits: 1 uses EmptyCoroutineContext.INSTANCE for context, 2 uses -3 for capacity,
        // 4 uses SUSPEND for overflow. For example, mask 6 keeps the given context.
        if (handler == null) {
            return fusible.fuse((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? -3 : capacity, (mask & 4) != 0 ? BufferOverflow.SUSPEND : overflow);
        }
        // A non-null handler is rejected.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
    }

    Flow<T> fuse(kotlin.coroutines.CoroutineContext context, int capacity, BufferOverflow overflow);
}
