/*
 * Constructors that pass a callable reference's arity, owner class, name, signature and flags to
 * KClassTarget; they differ in whether a receiver and flags are given.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class FunctionReferenceTarget extends KClassTarget {

  public FunctionReferenceTarget(int arity, KDeclarationContainer container,
      String name, String signature) {
    // The container must be a ClassContainer, or the cast throws ClassCastException. Flags are 1
    // unless the container is a KClass, which gives 0.
    super(arity, CallableRefBase.NO_RECEIVER, ((ClassContainer) container).getTargetClass(), name, signature, !(container instanceof KClass) ? 1 : 0);
  }

  public FunctionReferenceTarget(int arity, Object rcvr, Class ownerClass, String name,
      String signature, int flags) {
    super(arity, rcvr, ownerClass, name, signature, flags);
  }

  public FunctionReferenceTarget(int arity, Class ownerClass, String name, String signature,
      int flags) {
    super(arity, CallableRefBase.NO_RECEIVER, ownerClass, name, signature, flags);
  }
}
