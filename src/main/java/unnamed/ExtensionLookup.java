package unnamed;

public interface ExtensionLookup {
    <N extends Node2> Rule getExtension(Class<N> clazz);

    <N extends Node2> Rule getPackageExtension(Class<N> clazz);

    /** A builder for {@link ExtensionLookup} instances. */
    interface Builder {
        <N extends Node2> Builder addExtension(Class<N> clazz, Rule value);

        /** Builds an {@link ExtensionLookup} instance. */
        ExtensionLookup build();
    }
}
