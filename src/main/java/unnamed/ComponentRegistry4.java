/*
 * Base registry whose hooks return empty lists and no descriptor unless a subclass overrides them;
 * findDescriptor still throws NullPointerException for a null name.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class ComponentRegistry4 {
    public List<? extends NamedAdapter<?>> getInterceptors() {
        return CollectionsKt.emptyList();
    }

    public ContextBoundComponent findDescriptor(String bridgeName) {
        bridgeName.getClass();
        return null;
    }

    public List<? extends AdLoaderBase<?>> getSerializers() {
        return CollectionsKt.emptyList();
    }

    public List<? extends AdPlacement> getDeserializers() {
        return CollectionsKt.emptyList();
    }
}
