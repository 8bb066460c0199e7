/*
 * Typed get, get-with-fallback and put, keyed by Prop objects whose type parameter ties each value
 * to its key.
 */
package unnamed;

public interface KeyValueStore3 {
    <T> T get(Prop<T> prop);

    <T> T getOrDefault(Prop<T> prop, T t);

    <T> void put(Prop<T> prop, T t);
}
