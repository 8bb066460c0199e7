package unnamed;

/**
 * Creates builders for a key and the objects they build.
 */
public interface SourceFactory {

    /**
     * Create a new [BuildSource] for the given key.
     *
     * @see [get]
     */
    BuildSource newBuilder(String key);

    /**
     * Build a [Resolver] for the given key with the builder's default settings.
     */
    default Resolver get(String key) {
        // Each call asks for a new builder and builds it at once, so no builder settings are kept
        // between keys.
        return newBuilder(key).build();
    }

    static SourceFactory getDefault() {
        return ExtendedMeterProvider.getProvider();
    }
}
