/*
 * Callable reference built on FunctionRefBase, either with a bound receiver or without one.
 */
package unnamed;

public class ReflectionReference extends FunctionRefBase {
    /**
     * Unbound form, which passes CallableReferences.NO_RECEIVER in place of a receiver.
     */
    public ReflectionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReferences.NO_RECEIVER, owner, name, signature, flags);
    }

    public ReflectionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
