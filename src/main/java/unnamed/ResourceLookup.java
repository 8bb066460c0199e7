package unnamed;

/**
 * Looks up resources by name.
 */
public interface ResourceLookup {

    /**
     * Retrieves the resource with the given {@code name}.
     *
     * @param name the name of the resource
     */
    AdObject lookup(String name);
}
