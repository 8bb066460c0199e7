/*
 * Function1 bound to a PrintShareController receiver that forwards each FileArgs.Params it
 * receives to shareWithDoc and returns Unit. It is the pending callback for share requests.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

public final class ShareWithDocAdapter extends FunctionReferenceImpl implements Function1 {
   public ShareWithDocAdapter(Object target) {
      super(1, target, PrintShareController.class, "shareWithDoc", "shareWithDoc(Lunnamed/FileArgs$Params;)V", 0);
   }

   public final void accept(FileArgs.Params params) {
      PrintShareController.dispatchShare((PrintShareController) this.receiver, params);
   }

   @Override
   public Object invoke(Object value) {
      // The unchecked cast throws ClassCastException if anything but FileArgs.Params is passed.
      this.accept((FileArgs.Params) value);
      return Unit.INSTANCE;
   }
}
