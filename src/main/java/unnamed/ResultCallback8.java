/*
 * Declares a generic type parameter R but no methods at all.
 */
package unnamed;

public interface ResultCallback8<R> {
}
