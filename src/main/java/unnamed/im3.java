package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class im3 extends KClassTarget {

  public im3(int arity, KDeclarationContainer container,
      String name, String signature) {
    // The receiver is always NO_RECEIVER. flags is 0 for a KClassArray container and 1 otherwise.
    // container must be a ClassContainer or the cast throws.
    super(arity, CallableRefBase.NO_RECEIVER, ((ClassContainer) container).getTargetClass(), name, signature, !(container instanceof KClass) ? 1 : 0);
  }

  public im3(int arity, Object rcvr, Class ownerClass, String name,
      String signature, int flags) {
    super(arity, rcvr, ownerClass, name, signature, flags);
  }

  public im3(int arity, Class ownerClass, String name, String signature,
      int flags) {
    super(arity, CallableRefBase.NO_RECEIVER, ownerClass, name, signature, flags);
  }
}
