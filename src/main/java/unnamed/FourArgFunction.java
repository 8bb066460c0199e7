package unnamed;

/**
 * Four-argument callback that returns R, and extends ResultType with that same R.
 */
public interface FourArgFunction<P1, P2, P3, P4, R> extends ResultType<R> {
    R invoke(P1 state, P2 p2, P3 p3, P4 p4);
}
