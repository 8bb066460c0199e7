/*
 * Completes a CallbackToFutureAdapter future from a finished coroutine Deferred. A cancellation
 * cancels the future, any other throwable fails it, and a normal finish sets the Deferred's
 * result.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlinx.coroutines.Deferred;

public final class CompletionListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final CallbackToFutureAdapter.Completer $completer;
   public final Deferred $this_attachCompletion;

   public CompletionListener(CallbackToFutureAdapter.Completer completer, Deferred deferred) {
      super(1);
      this.$completer = completer;
      this.$this_attachCompletion = deferred;
   }

   @Override
   public Object invoke(Object value) {
      // Generic Function1 entry point: it casts the argument to Throwable and returns Unit.
      this.invoke((Throwable) value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable cause) {
      if (cause != null) {
         if (cause instanceof CancellationException) {
            this.$completer.setCancelled();
         } else {
            this.$completer.setException(cause);
         }
      } else {
         // A null cause means the Deferred finished normally, so getCompleted returns its value
         // rather than throwing.
         this.$completer.set(this.$this_attachCompletion.getCompleted());
      }

   }
}
