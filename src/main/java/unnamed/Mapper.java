/*
 * Converts a Response2 into a value of whatever type T the implementer chooses.
 */
package unnamed;

public interface Mapper<T> {
    T map(Response2 response);
}
