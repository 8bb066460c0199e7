/*
 * Provider of Service2. Each get pulls one value from each of its four providers and passes them
 * to the Service2 constructor, so every get builds a new Service2.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Provider4<Service2> {

    public final Provider5<Executor> executorProvider;

    public final Provider5<EntryStore> settingsProvider;

    public final Provider5<EventDispatcher3> dispatcherProvider;

    public final Provider5<Computation> configProvider;

    @Override
    public Service2 get() {
        // Providers are queried in constructor-argument order: executor, entry store, dispatcher,
        // then computation.
        return newInstance(this.executorProvider.get(), this.settingsProvider.get(), this.dispatcherProvider.get(), this.configProvider.get());
    }

    public ServiceFactory(Provider5<Executor> executorProvider, Provider5<EntryStore> settingsProvider, Provider5<EventDispatcher3> dispatcherProvider, Provider5<Computation> configProvider) {
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static factory equal to the constructor. The providers are stored without null checks.
     */
    public static ServiceFactory create(Provider5<Executor> executorProvider, Provider5<EntryStore> settingsProvider, Provider5<EventDispatcher3> dispatcherProvider, Provider5<Computation> configProvider) {
        return new ServiceFactory(executorProvider, settingsProvider, dispatcherProvider, configProvider);
    }

    /**
     * Builds a Service2 straight from ready values, without going through any provider.
     */
    public static Service2 newInstance(Executor executor, EntryStore entryStore, EventDispatcher3 dispatcher, Computation computation) {
        return new Service2(executor, entryStore, dispatcher, computation);
    }
}
