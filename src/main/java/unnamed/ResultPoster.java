package unnamed;

public final class ResultPoster implements Runnable {
   public final ResultCallback callback;
   public final PaymentResult result;

   public ResultPoster(ResultCallback callback, PaymentResult result) {
      this.callback = callback;
      this.result = result;
   }

   @Override
   public final void run() {
      this.callback.onResult(this.result);
   }
}
