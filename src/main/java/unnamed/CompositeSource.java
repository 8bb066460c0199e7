/*
 * Merges several ComponentRegistry4 children into one registry. Serializers, deserializers and
 * interceptors are each gathered from every child, in child array order, into a list that is built
 * on first request and then reused. Each kind has its own lazy, so asking for one list does not
 * build the other two. Descriptor lookup asks the children in turn and returns the first non-null
 * result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class CompositeSource extends ComponentRegistry4 {

    public final ComponentRegistry4[] children;

    public final kotlin.Lazy primaryItems;

    public final kotlin.Lazy secondaryItems;

    public final kotlin.Lazy tertiaryItems;

    public CompositeSource(ComponentRegistry4... children) {
        super();
        // Null check on the varargs array: getClass throws NullPointerException before anything is
        // stored.
        children.getClass();
        this.children = children;

        Function0 initPrimary = () -> {
            ComponentRegistry4[] registries = CompositeSource.this.children;
            ArrayList items = new ArrayList<>();
            for (ComponentRegistry4 it : registries) {
                CollectionUtils.addAllIterable(items, it.getSerializers());
            }
            return items;
        };
        // NONE mode does no locking, so the first build of each list is not guarded against two
        // threads asking at the same time.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.primaryItems = LazyFactory.createLazyWithMode(mode, initPrimary);
        this.secondaryItems = LazyFactory.createLazyWithMode(mode, () -> {
            ComponentRegistry4[] registries = CompositeSource.this.children;
            ArrayList items = new ArrayList<>();
            for (ComponentRegistry4 it : registries) {
                CollectionUtils.addAllIterable(items, it.getDeserializers());
            }
            return items;
        });
        this.tertiaryItems = LazyFactory.createLazyWithMode(mode, () -> {
            ComponentRegistry4[] registries = CompositeSource.this.children;
            ArrayList items = new ArrayList<>();
            for (ComponentRegistry4 it : registries) {
                CollectionUtils.addAllIterable(items, it.getInterceptors());
            }
            return items;
        });
    }

    /**
     * The unchecked cast relies on the lazy holding the ArrayList built by initPrimary; later
     * calls return that same cached list.
     */
    public final List<AdLoaderBase<?>> getPrimaryItems() {
        return (List<AdLoaderBase<?>>) this.primaryItems.getValue();
    }

    @Override
    public List<NamedAdapter<?>> getInterceptors() {
        return getTertiaryItems();
    }

    public final List<AdPlacement> getSecondaryItems() {
        return (List<AdPlacement>) this.secondaryItems.getValue();
    }

    public final List<NamedAdapter<?>> getTertiaryItems() {
        return (List<NamedAdapter<?>>) this.tertiaryItems.getValue();
    }

    @Override
    public ContextBoundComponent findDescriptor(String name) {
        name.getClass();
        ComponentRegistry4[] registries = this.children;
        for (ComponentRegistry4 it : registries) {
            ContextBoundComponent descriptor = it.findDescriptor(name);
            if (descriptor != null) {
                return descriptor;
            }
        }
        return null;
    }

    @Override
    public List<AdLoaderBase<?>> getSerializers() {
        return getPrimaryItems();
    }

    @Override
    public List<AdPlacement> getDeserializers() {
        return getSecondaryItems();
    }
}
