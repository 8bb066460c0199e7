/*
 * Reflective property created with CallableReferences.NO_RECEIVER; get runs checkReflection and
 * then throws NullPointerException whatever the receiver.
 */
package unnamed;

public class NoReceiverProperty extends ReflectivePropertyBase {
    public NoReceiverProperty(Class owner, String name, String signature, int flags) {
        super(CallableReferences.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        checkReflection();
        throw new NullPointerException();
    }
}
