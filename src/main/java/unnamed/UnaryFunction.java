package unnamed;

/**
 * A one-argument function that is also a ResultType of its result.
 */
public interface UnaryFunction<P1, R> extends ResultType<R> {
    R invoke(P1 p1);
}
