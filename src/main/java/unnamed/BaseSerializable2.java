/*
 * Abstract subclass of SerializableBase that only pins a serialization version identifier.
 */
package unnamed;

public abstract class BaseSerializable2 extends SerializableBase {
    private static final long serialVersionUID = -7041884104854048950L;
}
