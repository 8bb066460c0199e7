package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Defaults: no interceptors, serializers or deserializers, and no descriptor for any name.
 */
public abstract class ComponentRegistry4 {
    public List<NamedAdapter<?>> getInterceptors() {
        return CollectionsKt.emptyList();
    }

    public ContextBoundComponent findDescriptor(String bridgeName) {
        // A null name still throws.
        bridgeName.getClass();
        return null;
    }

    public List<AdLoaderBase<?>> getSerializers() {
        return CollectionsKt.emptyList();
    }

    public List<AdLoaderBase<?>> getDeserializers() {
        return CollectionsKt.emptyList();
    }
}
