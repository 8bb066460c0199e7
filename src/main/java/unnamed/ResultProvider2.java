package unnamed;

/**
 * Supplies a {@link Resource}.
 */
public interface ResultProvider2 {

    /**
     * Returns the resource for the provider
     *
     */
    Resource get();
}
