/*
 * Cancellation hook that calls a wrapped handler with the cancellation cause at most once. An
 * atomic field updater flips a volatile flag from 0 to 1, so concurrent or repeated onCancelled
 * calls let exactly one caller run the handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnceCancelHandler extends JobAwareContinuation {
   // The updater finds its field by this name, so the field keeps it.
   public static final AtomicIntegerFieldUpdater invokedUpdater;
   /**
    * 0 until the handler has run, then 1; change it only through invokedUpdater.
    */
   private volatile int _invoked$volatile;
   public final Function1<Throwable, Unit> handler;

   static {
      invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(
         OnceCancelHandler.class, "_invoked$volatile"
      );
   }

   public OnceCancelHandler(Function1<? super Throwable, Unit> handler) {
      super();
      this.handler = (Function1<Throwable, Unit>)handler;
   }

   public static final AtomicIntegerFieldUpdater getInvokedUpdater() {
      return invokedUpdater;
   }

   @Override
   public boolean isCancellable() {
      return true;
   }

   @Override
   public void onCancelled(Throwable cause) {
      // Only the first cancellation reaches the handler.
      if (getInvokedUpdater().compareAndSet(this, 0, 1)) {
         this.handler.invoke(cause);
      }
   }
}
