package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class ActionDispatcher implements FlowCollector {
   public final ScrollCoordinatorModel dispatcher;

   public ActionDispatcher(ScrollCoordinatorModel dispatcher) {
      dispatcher.getClass();
      this.dispatcher = dispatcher;
   }

   /**
    * 1 starts scrolling and 2 stops it. Any other value does nothing. Case 2 falls through to
    * default, which only sets the same result.
    */
   public Object emit(int value, Continuation<? super Unit> continuation) {
      Object result;
      switch (value) {
         case 1:
            this.dispatcher.onScrollStart();
            result = Unit.INSTANCE;
            break;
         case 2:
            this.dispatcher.onScrollStop();
         default:
            result = Unit.INSTANCE;
      }

      return result;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      // Unboxes the value. A non-Number throws ClassCastException.
      return this.emit(((Number)value).intValue(), continuation);
   }
}
