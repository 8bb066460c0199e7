/*
 * A context that carries a throwable next to a delegate context. Every context operation (fold,
 * plus, minusKey, get) forwards to the delegate, so the exception is reachable only through the
 * field, not through the context lookups.
 */
package unnamed;

public final class ExceptionContext implements Context2 {
    public final Context2 context;
    public final Throwable exception;

    public ExceptionContext(Throwable exception, Context2 delegate) {
        this.context = delegate;
        this.exception = exception;
    }

    @Override
    public <R> R fold(R initial, Combiner<? super R, ? super Element2, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public Context2 plus(Context2 other) {
        return context.plus(other);
    }

    @Override
    public Context2 minusKey(Key2<?> key) {
        return context.minusKey(key);
    }

    @Override
    public <E extends Element2> E get(Key2<E> key) {
        return context.get(key);
    }
}
