package unnamed;

/**
 * Definition for {@link ValueBuilder} factory.
 */
public interface ValueBuilderFactory {
    /**
     * Returns {@link ValueBuilder} for the specified {@code name}.
     */
    ValueBuilder builderFor(String name);

    /**
     * Returns the {@link NameResolver} built for the specified {@code name}.
     */
    default NameResolver get(String name) {
        // Goes through builderFor on every call, so each call builds from a freshly obtained
        // builder.
        return builderFor(name).build();
    }

    /**
     * Creates new instance.
     */
    static ValueBuilderFactory create() {
        return DefaultValueBuilderFactory.newInstance();
    }
}
