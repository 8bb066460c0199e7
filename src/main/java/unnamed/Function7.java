/*
 * Seven-parameter function type adding nothing to ResultCallback8 beyond generics.
 */
package unnamed;

public interface Function7<P1, P2, P3, P4, P5, P6, P7, R> extends ResultCallback8<R> {
}
