package unnamed;

/**
 * Wraps a mapper in a new SynchronizedLazy.
 */
public final class FunctionWrapperKt {
    public static final <P, T> SynchronizedLazy<P, T> wrap(Mapper<? super P, ? extends T> mapper) {
        return new SynchronizedLazy<>(mapper);
    }
}
