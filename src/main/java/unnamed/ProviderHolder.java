/*
 * Holds a ValueProvider that can be supplied only once and forwards get() to it. empty() starts
 * with a shared provider returning null and a no-op initializer; setProvider swaps in the real
 * provider and then hands it to the pending initializer.
 */
package unnamed;

public class ProviderHolder<T> implements ValueProvider<T> {
    public static final ProviderInitializer<Object> EMPTY_INITIALIZER = provider -> {
    };
    public static final ValueProvider<Object> EMPTY_PROVIDER = () -> null;
    public ProviderInitializer<T> initializer;
    public volatile ValueProvider<T> provider;

    @SuppressWarnings("unchecked")
    public static <T> ProviderHolder<T> empty() {
        return new ProviderHolder<>((ProviderInitializer<T>) (ProviderInitializer<?>) EMPTY_INITIALIZER, (ValueProvider<T>) (ValueProvider<?>) EMPTY_PROVIDER);
    }

    @Override
    public T get() {
        return this.provider.get();
    }

    public ProviderHolder(ProviderInitializer<T> providerInitializer, ValueProvider<T> value) {
        this.initializer = providerInitializer;
        this.provider = value;
    }

    public void setProvider(ValueProvider<T> value) {
        // An unlocked check of the volatile field, then a recheck under the lock, so two racing
        // callers cannot both install a provider.
        if (this.provider == EMPTY_PROVIDER) {
            ProviderInitializer<T> providerInitializer;
            synchronized (this) {
                if (this.provider != EMPTY_PROVIDER) {
                    StateErrors.fail("provide() can be called only once.");
                    return;
                }
                providerInitializer = this.initializer;
                this.initializer = null;
                this.provider = value;
            }
            // Runs outside the lock after the provider is published, so the initializer can
            // already call get().
            providerInitializer.initialize(value);
            return;
        }
        StateErrors.fail("provide() can be called only once.");
    }
}
