/*
 * Pairs a throwable with another Context2 and forwards plus, fold, get and minusKey unchanged to
 * that delegate, so the stored exception never appears in element lookups.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ExceptionCoroutineContext implements Context2 {
    public final Context2 delegate;
    public final Throwable exception;

    public ExceptionCoroutineContext(Throwable throwable, Context2 delegate) {
        this.exception = throwable;
        this.delegate = delegate;
    }

    @Override
    public Context2 plus(Context2 context) {
        // The result comes from the delegate alone, so the returned context no longer carries this
        // exception.
        return delegate.plus(context);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Context2.Element2, ? extends R> operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public <E extends Context2.Element2> E get(Context2.Key2<E> key) {
        return delegate.get(key);
    }

    @Override
    public Context2 minusKey(Context2.Key2<?> key) {
        return delegate.minusKey(key);
    }
}
