/*
 * Runnable that hands one payment result to a callback when run; FeatureModule.postResult posts it
 * to the main handler so the callback runs on the main thread.
 */
package unnamed;

public final class ResultPoster implements Runnable {
   public final kotlin.jvm.functions.Function1<PaymentResult, kotlin.Unit> callback;
   public final PaymentResult result;

   public ResultPoster(kotlin.jvm.functions.Function1<PaymentResult, kotlin.Unit> callback, PaymentResult result) {
      this.callback = callback;
      this.result = result;
   }

   @Override
   public final void run() {
      this.callback.invoke(this.result);
   }
}
