/*
 * Property accessor with no bound receiver that passes owner class, name, signature and flags
 * through to ReflectivePropertyAccessor.
 */
package unnamed;

public class ReflectiveProperty
extends ReflectivePropertyAccessor {
    public ReflectiveProperty(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        this.getGetter();
        throw null;
    }
}
