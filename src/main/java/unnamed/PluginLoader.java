/*
 * Discovers ProviderSpec and PriorityProvider implementations through java.util.ServiceLoader,
 * using each interface's own class loader to find registrations. Each list comes from a Lazy held
 * in a static field and is read through getAdapters or getInitializers on the shared instance. The
 * class initializer only hands the loader methods to LazyFactory and does not call them itself.
 */
package unnamed;

import java.util.List;
import java.util.ServiceLoader;

public final class PluginLoader {
    public static final PluginLoader instance = new PluginLoader();
    public static final Lazy adapterServices$delegate = LazyFactory.createLazy(PluginLoader::loadAdapters);
    public static final Lazy initializerServices$delegate = LazyFactory.createLazy(PluginLoader::loadInitializers);

    public static List<PriorityProvider> loadInitializers() {
        return CollectionUtilsKt.unmodifiableCopyOfList(SequencesKt2.toList(SequencesKt.asSequence(
                ServiceLoader.load(PriorityProvider.class, PriorityProvider.class.getClassLoader()).iterator())));
    }

    public static List<ProviderSpec<?>> loadAdapters() {
        return CollectionUtilsKt.unmodifiableCopyOfList(SequencesKt2.toList(SequencesKt.asSequence(
                ServiceLoader.load(ProviderSpec.class, ProviderSpec.class.getClassLoader()).iterator())));
    }

    public final List<ProviderSpec<?>> getAdapters() {
        return (List)adapterServices$delegate.getValue();
    }

    public final List<PriorityProvider> getInitializers() {
        return (List)initializerServices$delegate.getValue();
    }
}
