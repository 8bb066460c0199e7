/*
 * A two-argument function returning R, also typed as a ResultType of R.
 */
package unnamed;

public interface Combiner<P1, P2, R> extends ResultType<R> {

    R invoke(P1 p1, P2 p2);

}
