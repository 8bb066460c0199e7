/*
 * Single-method source of an untyped value, returned as Object.
 */
package unnamed;

public interface ValueProvider3 {
    Object getValue();
}
