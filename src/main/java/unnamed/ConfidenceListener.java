/*
 * Kotlin function reference to GoogleBillingStore.onConfidence. invoke unboxes the argument as a
 * Number's float and forwards it to the bound store through that class's static bridge.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfidenceListener extends FunctionReferenceImpl implements Function1 {
   public ConfidenceListener(Object receiver) {
      super(1, receiver, GoogleBillingStore.class, "onConfidence", "onConfidence(F)V", 0);
   }

   @Override
   public Object invoke(Object value) {
      // A non-Number argument throws ClassCastException here.
      this.onConfidence(((Number)value).floatValue());
      return Unit.INSTANCE;
   }

   public final void onConfidence(float confidence) {
      GoogleBillingStore.purchaseFlow$lambda$4$lambda$3((GoogleBillingStore)this.receiver, confidence);
   }
}
