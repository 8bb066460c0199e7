/*
 * Empty generic marker interface; its type parameter carries no members.
 */
package unnamed;

public interface TypedMarker<T> {
}
