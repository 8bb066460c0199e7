/*
 * Creates a registry-backed task for the given component registry.
 */
package unnamed;

public final class Providers2 {
    public static final Task3 create(ComponentRegistry componentRegistry) {
        return new RegistryTask(componentRegistry);
    }
}
