/*
 * Holds one shared three-argument function that calls emit on a FlowCollector, taken from the
 * EmitFunctionReference singleton.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitFunctionsKt {
   public static final TriFunction<FlowCollector<Object>, Object, Continuation<? super Unit>, Object> emitFunction;

   public static final TriFunction getEmitFunction() {
      return emitFunction;
   }

   static {
      EmitFunctionReference reference = EmitFunctionReference.INSTANCE;
      reference.getClass();
      // The reference is checked against arity 3 before the cast to TriFunction is stored.
      emitFunction = (TriFunction)FunctionArity.check(reference, 3);
   }
}
