package unnamed;

import java.util.List;

/**
 * Defaults: no interceptors, serializers or deserializers, and no descriptor for any name.
 */
public abstract class ComponentRegistry4 {
    public List<NamedAdapter<?>> getInterceptors() {
        return Collections2.emptyList();
    }

    public ContextBoundComponent findDescriptor(String bridgeName) {
        // A null name still throws.
        bridgeName.getClass();
        return null;
    }

    public List<AdLoaderBase<?>> getSerializers() {
        return Collections2.emptyList();
    }

    public List<AdLoaderBase<?>> getDeserializers() {
        return Collections2.emptyList();
    }
}
