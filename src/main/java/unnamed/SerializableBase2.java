/*
 * Pins the serialVersionUID, so serialized subclasses keep matching as long as this value stays
 * unchanged.
 */
package unnamed;

public abstract class SerializableBase2 extends Procedure2 {
    private static final long serialVersionUID = -7041884104854048950L;
}
