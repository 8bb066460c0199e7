/*
 * Makes AbstractResolvableFuture's protected set and setException public, so code holding an
 * instance from create() can complete it with a value or a failure.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class ResolvableFutureImpl<V> extends AbstractResolvableFuture<V> {

    public static <V> ResolvableFutureImpl<V> create() {
        return new ResolvableFutureImpl<>();
    }


    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
