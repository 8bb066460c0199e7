package unnamed;

/**
 * Source whose execution can be fused with a downstream context, buffer
 * capacity and overflow policy.
 */
public interface Fusible<T> extends s94<T> {

    /**
     * Calls {@link #fuse} with default values for the arguments whose bit is
     * set in {@code mask}.
     */
    static s94 fuse$default(Fusible fusible, kotlin.coroutines.CoroutineContext context, int capacity, x11 overflow, int mask, Object handler) {
        // Mask bits: 1 uses sh3.INSTANCE for context, 2 uses -3 for capacity, 4 uses SUSPEND for
        // overflow. For example, mask 6 keeps the given context.
        if (handler == null) {
            return fusible.fuse((mask & 1) != 0 ? sh3.INSTANCE : context, (mask & 2) != 0 ? -3 : capacity, (mask & 4) != 0 ? x11.SUSPEND : overflow);
        }
        // A non-null handler is rejected.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
    }

    s94<T> fuse(kotlin.coroutines.CoroutineContext context, int capacity, x11 overflow);
}
