package unnamed;

public abstract class SourceProvider {
    /**
     * Retrieve a {@link SyntaxTree} instance from this provider.
     *
     * @return A {@link SyntaxTree} instance.
     */
    public abstract SyntaxTree provide();

    /**
     *
     * @param factory SyntaxTree creator.
     * @param components Components handed to the factory.
     * @return An {@link SourceProvider} instance with the specified {@link SyntaxTree.Factory}
     * and {@link ComponentSet}.
     */
    public static SourceProvider create(
            final SyntaxTree.Factory factory,
            final ComponentSet components) {
        // Nothing is cached: each provide() call runs the factory again with a new EmptyScope.
        return new SourceProvider() {
            @Override
            public SyntaxTree provide() {
                return factory.create(components, new EmptyScope());
            }
        };
    }
}
