package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bound reference to printWithDoc on the controller. invoke() casts its argument to FileDoc.
 */
public final class PrintWithDocAdapter extends im3 implements Function1 {
   public PrintWithDocAdapter(Object target) {
      super(1, target, PrintShareController.class, "printWithDoc", "printWithDoc(Lcore/writer/util/printer/FilePrinterAdapter$FileDoc;)V", 0);
   }

   public final void accept(Item8.FileDoc p1) {
      PrintShareController.dispatchPrint((PrintShareController) this.receiver, p1);
   }

   @Override
   public Object invoke(Object value) {
      this.accept((Item8.FileDoc) value);
      return Unit.INSTANCE;
   }
}
