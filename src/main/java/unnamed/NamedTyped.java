/*
 * Anything that exposes a name and a DataType.
 */
package unnamed;

public interface NamedTyped {
    String getName();

    DataType getType();
}
