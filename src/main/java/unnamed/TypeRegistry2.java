/*
 * Registry singleton that recognises one descriptor, DEFAULT_REGISTRY, and supplies one-element
 * interceptor, serializer and deserializer lists. Each list getter builds a new list holding a
 * freshly created object on every call.
 */
package unnamed;

import java.util.List;

public final class TypeRegistry2 extends ComponentRegistry4 {

    public static final UnityNetworkEntry DEFAULT_REGISTRY = new UnityNetworkEntry();
    /**
     * Static fields initialise in textual order, so DEFAULT_REGISTRY exists before INSTANCE is
     * constructed.
     */
    public static final TypeRegistry2 INSTANCE = new TypeRegistry2();

    @Override
    public ContextBoundComponent findDescriptor(String type) {
        // getClass() throws NullPointerException for a null type.
        type.getClass();
        ContextBoundComponent registry = DEFAULT_REGISTRY;
        // Only a type equal to DEFAULT_REGISTRY's getType() matches; any other string gives null.
        if (Objects2.areEqual(registry.getType(), type)) {
            return registry;
        }
        return null;
    }

    @Override
    public List<UnityBannerAdapter> getInterceptors() {
        return Lists3.singletonList(new UnityBannerAdapter());
    }

    @Override
    public List<ComponentSerializer> getSerializers() {
        return Lists3.singletonList(new ComponentSerializer());
    }

    @Override
    public List<RewardPlacement> getDeserializers() {
        return Lists3.singletonList(new RewardPlacement());
    }
}
