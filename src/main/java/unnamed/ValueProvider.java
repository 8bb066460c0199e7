package unnamed;

/**
 * Supplies a ResultType of unspecified value type through provide.
 */
public interface ValueProvider {
    ResultType<?> provide();
}
