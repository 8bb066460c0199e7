/*
 * Gives read access to a value together with its ValueType.
 */
package unnamed;

public interface TypedValue3<T> {

    T getValue();

    ValueType getType();
}
