/*
 * Registers an encoder for a class and returns the registry's own type T.
 */
package unnamed;

public interface TypedRegistry<T extends TypedRegistry<T>> {
    <U> T register(Class<U> clazz, fb7<? super U> encoder);
}
