package unnamed;

/**
 * Function interface for 5 params with 1 ret.
 */
public interface FiveArgFunction<P1, P2, P3, P4, P5, R> extends ResultType<R> {

    /**
     * Takes exactly five arguments and returns a single result of type R.
     */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5);
}
