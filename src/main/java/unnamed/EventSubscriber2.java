/*
 * Declares subscriber callbacks: event acceptance, subscription registration, a context and value
 * delivery.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public interface EventSubscriber2<R> {
    boolean accept(Object t, Object event);

    void subscribe(DisposableHandle subscription);

    Context2 getContext();

    void onNext(Object x);
}
