/*
 * Builds an EventDispatcher3 from four lazily resolved dependencies. get resolves every provider
 * at call time and passes the values to provideInstance, which calls ModuleProvider.provide and
 * passes its result through checkProvidesResult. Nothing is cached here, so each get call runs the
 * provider again.
 */
package unnamed;

import android.content.Context;

public final class ModuleFactory implements Factory6<EventDispatcher3>
{
    public final Lazy2<Context> contextProvider;
    public final Lazy2<EntryStore> clientProvider;
    public final Lazy2<ModuleRepository> repositoryProvider;
    public final Lazy2<Timestamped2> configProvider;
    
    public ModuleFactory(final Lazy2<Context> contextProvider, final Lazy2<EntryStore> clientProvider, final Lazy2<ModuleRepository> repositoryProvider, final Lazy2<Timestamped2> configProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }
    
    /**
     * Same as the constructor; the providers are stored and not resolved until get is called.
     */
    public static ModuleFactory create(final Lazy2<Context> lazy2, final Lazy2<EntryStore> lazy3, final Lazy2<ModuleRepository> lazy4, final Lazy2<Timestamped2> lazy5) {
        return new ModuleFactory(lazy2, lazy3, lazy4, lazy5);
    }
    
    public static EventDispatcher3 provideInstance(final Context context, final EntryStore entryStore, final ModuleRepository repository, final Timestamped2 timestamped2) {
        return Preconditions2.checkProvidesResult(ModuleProvider.provide(context, entryStore, repository, timestamped2));
    }
    
    @Override
    public EventDispatcher3 get() {
        // Arguments follow the order context, store, repository, config that provideInstance
        // expects.
        return provideInstance(this.contextProvider.get(), this.clientProvider.get(), this.repositoryProvider.get(), this.configProvider.get());
    }
}
