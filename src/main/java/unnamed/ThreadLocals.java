/*
 * Creates a new ThreadLocal that yields null until set.
 */
package unnamed;

public final class ThreadLocals {
    public static final <T> ThreadLocal<T> threadLocal(InitializationCallback initializer) {
        return new ThreadLocal<>();
    }
}
