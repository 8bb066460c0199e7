/*
 * Generic source whose get returns a T; implementations decide how.
 */
package unnamed;

public interface Provider9<T> {
    T get();
}
