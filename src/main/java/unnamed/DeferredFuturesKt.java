/*
 * Wraps a coroutine Deferred as a ListenableFuture through CallbackToFutureAdapter.
 * attachCompletion registers a CompletionListener that completes the future when the Deferred
 * finishes, and returns the tag, which the adapter uses as a debug label.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import kotlinx.coroutines.Deferred;

public final class DeferredFuturesKt {
   public static final <T> ListenableFuture<T> asListenableFuture(final Deferred<? extends T> deferred, final Object tag) {
      return CallbackToFutureAdapter.getFuture(completer -> attachCompletion(deferred, tag, completer));
   }

   public static ListenableFuture asListenableFuture$default(Deferred deferred, Object tag, int mask, Object marker) {
      // Bit 1 of mask means the caller omitted tag, so a default label is used.
      if ((mask & 1) != 0) {
         tag = "Deferred.asListenableFuture";
      }

      return asListenableFuture(deferred, tag);
   }

   public static Object attachCompletion(Deferred<?> deferred, Object tag, CallbackToFutureAdapter.Completer completer) {
      deferred.invokeOnCompletion(new CompletionListener(completer, deferred));
      return tag;
   }
}
