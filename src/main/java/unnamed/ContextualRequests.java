/*
 * Builds ComponentDefinitions that yield NamedValue instances, either computed from a Context
 * dependency or fixed up front.
 */
package unnamed;

import android.content.Context;

public class ContextualRequests {

    public interface StringProvider<T> {
        String provide(T value);
    }

    /**
     * The provider runs inside the factory, when the container resolves the definition, and
     * receives the container's Context.
     */
    public static ComponentDefinition<?> createContextRequest(String message, final StringProvider<Context> function) {
        return ComponentDefinition.builder(NamedValue.class).addDependency(DependencySpec.of(Context.class))
                .withFactory(container -> NamedValue.of(message, function.provide(container.get(Context.class)))).build();
    }

    public static ComponentDefinition<?> createSafeRequest(String name, String value) {
        return ComponentDefinition.forValue(NamedValue.of(name, value), NamedValue.class);
    }
}
