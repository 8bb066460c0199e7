/*
 * Singleton callable reference to FlowCollector.emit, exposed as a three-argument function: invoke
 * casts its arguments to a collector and a continuation and forwards them to callEmit, which calls
 * emit on the collector with the value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitFunctionReference extends ReflectionReference implements TriFunction {
   public static final EmitFunctionReference INSTANCE = new EmitFunctionReference();

   public EmitFunctionReference() {
      // Arity 3 counts the receiving collector plus emit's two parameters.
      super(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   public final Object callEmit(FlowCollector<Object> collector, Object value, Continuation<? super Unit> continuation) {
      return collector.emit(value, continuation);
   }

   @Override
   public Object invoke(Object collector, Object value, Object continuation) {
      return this.callEmit((FlowCollector)collector, value, (Continuation)continuation);
   }
}
