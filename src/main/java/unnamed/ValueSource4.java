/*
 * Extends TypedIterable with two positional lookups, each returning another TypedIterable.
 */
package unnamed;

public interface ValueSource4<T> extends TypedIterable<T> {

    TypedIterable<T> getAt(int position);

    TypedIterable<T> getOrDefault(int position);
}
