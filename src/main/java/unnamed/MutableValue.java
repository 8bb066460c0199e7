/*
 * Adds a setter to a readable value, making it writable.
 */
package unnamed;

public interface MutableValue<V> extends ReadableValue<V>, ObjectArrayType {
    void set(V value);
}
