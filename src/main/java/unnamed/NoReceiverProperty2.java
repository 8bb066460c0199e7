/*
 * Property reference with no bound receiver. Its get always fails after requireReflection,
 * throwing NullPointerException if that call returns.
 */
package unnamed;

public class NoReceiverProperty2 extends PropertyReferenceBase {
    public NoReceiverProperty2(Class cls, String name, String signature, int flags) {
        super(CallableReferences.NO_RECEIVER, cls, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        requireReflection();
        throw null;
    }
}
