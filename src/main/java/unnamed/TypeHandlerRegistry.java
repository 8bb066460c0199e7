/*
 * Registry that maps node classes to Resolver handlers. The Builder fills a mutable map and build
 * wraps it in an unmodifiable view. get queries that view by exact class, and requireCast also
 * reports a missing entry.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TypeHandlerRegistry implements MarkwonRegistry {

    public final Map<Class<? extends TreeNode3>, Resolver> handlers;

    public TypeHandlerRegistry(Map<Class<? extends TreeNode3>, Resolver> handlers) {
        this.handlers = handlers;
    }

    @Override
    public <N extends TreeNode3> Resolver requireCast(Class<N> node) {
        Resolver render = get(node);
        if (render == null) {
            // A missing handler is reported with the class name; null comes back only if raise
            // returns.
            Failures.raise(node.getName());
            return null;
        }
        return render;
    }

    @Override
    public <N extends TreeNode3> Resolver get(Class<N> node) {
        return handlers.get(node);
    }

    public static class Builder implements MarkwonRegistry.RegistryBuilder {

        public final Map<Class<? extends TreeNode3>, Resolver> handlers;

        public Builder() {
            this.handlers = new HashMap<>(3);
        }

        @Override
        public <N extends TreeNode3> MarkwonRegistry.RegistryBuilder register(
                Class<N> type,
                Resolver handler
        ) {
            // A null handler removes the type's entry, and registering a type again replaces its
            // earlier handler.
            if (handler != null) {
                handlers.put(type, handler);
            } else {
                handlers.remove(type);
            }
            return this;
        }

        @Override
        public MarkwonRegistry build() {
            // The view is backed by the builder's map, so later register calls on this builder
            // also change the built registry.
            return new TypeHandlerRegistry(Collections.unmodifiableMap(handlers));
        }
    }
}
