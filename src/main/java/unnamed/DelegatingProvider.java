/*
 * Provider whose target is supplied once, later, with subscribers given that target either at once
 * or when it arrives. EMPTY_PROVIDER marks the not-yet-set state. While it is in place, subscribe
 * chains each consumer onto onProvided. setDelegate swaps in the real provider, clears the chain
 * and fires it once with the new delegate. The volatile field gives a lock-free fast path, which
 * is rechecked under the instance lock.
 */
package unnamed;

public class DelegatingProvider<T> implements Provider8<T>, ObservableSource<T> {

    public static final ObservableSource.Consumer<Object> EMPTY_CONSUMER = value -> {
    };

    public static final Provider8<Object> EMPTY_PROVIDER = () -> null;

    public ObservableSource.Consumer<T> onProvided;
    public volatile Provider8<T> delegate;

    public static <T> DelegatingProvider<T> empty() {
        // EMPTY_CONSUMER seeds the chain so each added consumer can call its predecessor without a
        // null check.
        return new DelegatingProvider(EMPTY_CONSUMER, EMPTY_PROVIDER);
    }

    public static <T> DelegatingProvider<T> of(final Provider8<T> delegate) {
        // The delegate is set from the start, so subscribe delivers immediately and setDelegate
        // always fails.
        return new DelegatingProvider(null, delegate);
    }

    @Override
    public void subscribe(ObservableSource.Consumer<T> consumer) {
        Provider8<T> provider = this.delegate;
        // A set delegate is never replaced, so a consumer can be served without taking the lock.
        if (provider != EMPTY_PROVIDER) {
            consumer.onNext(provider);
            return;
        }
        boolean flush = false;
        synchronized (this) {
            provider = this.delegate;
            if (provider != EMPTY_PROVIDER) {
                // The delegate was set between the unlocked read and taking the lock, so it is
                // delivered after leaving the lock.
                flush = true;
            } else {
                ObservableSource.Consumer<T> onProvided = this.onProvided;
                // Wraps the previous chain so consumers run in subscription order: A, then B.
                this.onProvided = value -> {
                    onProvided.onNext(value);
                    consumer.onNext(value);
                };
            }
        }
        // Delivery happens outside the lock, so consumer code never runs while this monitor is
        // held.
        if (flush) consumer.onNext(provider);
    }

    @Override
    public T get() {
        return delegate.get();
    }

    public void setDelegate(final Provider8<T> delegate) {
        if (this.delegate == EMPTY_PROVIDER) {
            ObservableSource.Consumer<T> consumer;
            synchronized (this) {
                // Rechecked under the lock so that one of two racing callers fails.
                if (this.delegate != EMPTY_PROVIDER) {
                    Errors3.fail("provide() can be called only once.");
                    return;
                }
                consumer = onProvided;
                onProvided = null;
                this.delegate = delegate;
            }
            // Consumers that subscribed before the assignment are in this chain. Those that
            // subscribe after take the fast path, so each one receives the delegate once.
            consumer.onNext(delegate);
        } else Errors3.fail("provide() can be called only once.");
    }

    public DelegatingProvider(ObservableSource.Consumer<T> consumer, Provider8<T> provider) {
        this.onProvided = consumer;
        this.delegate = provider;
    }
}
