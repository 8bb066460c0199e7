/*
 * Marker subtype of Result3 that adds no members of its own.
 */
package unnamed;

public interface ObjectArrayType<V> extends Result3<V> {
}
