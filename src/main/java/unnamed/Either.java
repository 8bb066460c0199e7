/*
 * Generic marker interface over two type parameters; it declares no members.
 */
package unnamed;

public interface Either<T, E> {
}
