package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bound reference to shareWithDoc on the controller. invoke() casts its argument to FileDoc.
 */
public final class ShareWithDocAdapter extends im3 implements Function1 {
   public ShareWithDocAdapter(Object target) {
      super(1, target, PrintShareController.class, "shareWithDoc", "shareWithDoc(Lcore/writer/util/printer/FilePrinterAdapter$FileDoc;)V", 0);
   }

   public final void accept(Item8.FileDoc p1) {
      PrintShareController.dispatchShare((PrintShareController) this.receiver, p1);
   }

   @Override
   public Object invoke(Object value) {
      this.accept((Item8.FileDoc) value);
      return Unit.INSTANCE;
   }
}
