package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class ActionDispatcher implements FlowCollector {
   public final TouchTrigger dispatcher;

   public ActionDispatcher(TouchTrigger dispatcher) {
      dispatcher.getClass();
      this.dispatcher = dispatcher;
   }

   /**
    * 1 shows the sheet and 2 hides it (TouchTrigger's hide and show). Any other value does
    * nothing. Case 2 falls through to default, which only sets the same result.
    */
   public Object emit(int value, Continuation<? super Unit> continuation) {
      Object result;
      switch (value) {
         case 1:
            this.dispatcher.hide();
            result = Unit.INSTANCE;
            break;
         case 2:
            this.dispatcher.show();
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
