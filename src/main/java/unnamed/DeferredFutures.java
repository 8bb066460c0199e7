/*
 * Wraps a ValueSource5 in a future through CallbackToFutureAdapter. getFuture calls
 * resolveDeferred, which registers a DeferredCompletionHandler on the source and returns the tag
 * as the adapter's debug label.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class DeferredFutures {
	public static <T> Object resolveDeferred(ValueSource5<? extends T> deferred, Object tag, CallbackToFutureAdapter.Completer completer) {
		deferred.invokeOnCompletion(new DeferredCompletionHandler(completer, deferred));
		return tag;
	}
	
	public static final <T> FutureHandle<T> toListenableFuture(final ValueSource5<? extends T> deferred, Object tag) {
		FutureHandle future = CallbackToFutureAdapter.getFuture(completer -> resolveDeferred(deferred, tag, completer));
		return future;
	}
	
	public static FutureHandle toListenableFutureWithDefaults(ValueSource5 deferred, Object tag, int mask, Object marker) {
		// Bit 1 of mask replaces the passed tag with the default label; marker is not read.
		if ((mask & 1) != 0) {
			tag = "Deferred.asListenableFuture";
		}
		
		return toListenableFuture(deferred, tag);
	}
}
