/*
 * Final ObjectHolderBase subclass adding only pass-through constructors.
 */
package unnamed;

public final class ObjectHolder2 extends ObjectHolderBase {
    public ObjectHolder2() {}

    public ObjectHolder2(Object value) {
        super(value);
    }
}
