/*
 * Pipeline stage that passes each request to a wrapped stage and pairs that stage's result with a
 * fixed mapper in a MappedResult.
 */
package unnamed;

/**
 * A pipeline stage that wraps the delegate's result together with a mapper.
 *
 */
public final class MappingTransformer implements Pipeline.Stage {

    public final Pipeline.Stage delegate;
    public final Mapper3 mapper;

    public MappingTransformer(Pipeline.Stage stage, Mapper3 mapper) {
        // Both arguments are required: getClass throws a NullPointerException on null at
        // construction.
        stage.getClass();
        mapper.getClass();
        this.delegate = stage;
        this.mapper = mapper;
    }

    @Override
    public MappedResult transform(Pipeline.Request upstream) {
        upstream.getClass();
        return new MappedResult(
                delegate.transform(upstream),
                mapper
        );
    }
}
