package unnamed;

/**
 * A function that accepts 8 arguments and produces a result.
 *
 * @param <P1> Type of the 1st argument
 * @param <P2> Type of the 2nd argument
 * @param <P3> Type of the 3rd argument
 * @param <P4> Type of the 4th argument
 * @param <P5> Type of the 5th argument
 * @param <P6> Type of the 6th argument
 * @param <P7> Type of the 7th argument
 * @param <P8> Type of the 8th argument
 * @param <R>  Type of the return value
 */
public interface Function8<P1, P2, P3, P4, P5, P6, P7, P8, R> extends ResultCallback8<R> {
}
