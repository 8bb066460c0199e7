/*
 * Marker interface with two type parameters and no members.
 */
package unnamed;

public interface Holder<T, E> {
}
