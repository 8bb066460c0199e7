package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

/**
 * {@link PluginInfo} that reports the identifier, name and version of a
 * {@link NamedVersion} and creates its {@link AdRevenueData} through a
 * {@link VersionFactory}.
 */
public final class DelegatingVersionedItem implements PluginInfo {
    public final NamedVersion source;
    public final VersionFactory factory;

    /**
     * Creates a new {@link PluginInfo} instance.
     *
     * @param source  supplies the identifier, name and version.
     * @param factory produces the {@link AdRevenueData} for this item's name.
     */
    public DelegatingVersionedItem(NamedVersion source, VersionFactory factory) {
        // Both are checked here, so a null fails at construction rather than at the first getter
        // or thunk call.
        Objects.requireNonNull(source, "source");
        Objects.requireNonNull(factory, "factory");
        this.source = source;
        this.factory = factory;
    }

    @Override
    public String getIdentifier() {
        return source.getIdentifier();
    }

    @Override
    public String getName() {
        return source.getName();
    }

    @Override
    public String getVersion() {
        return source.getVersion();
    }

    /**
     * @return a thunk that asks the factory for the {@link AdRevenueData} of this item's name.
     */
    @Override
    public Function0<AdRevenueData> getFactory() {
        // The factory runs each time the thunk runs, not when getFactory is called, and uses the
        // name current at that moment.
        return () -> factory.create(getName());
    }
}
