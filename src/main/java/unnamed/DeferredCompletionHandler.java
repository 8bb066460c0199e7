/*
 * Completion callback that passes a ValueSource5's outcome to a CallbackToFutureAdapter completer.
 * A CancellationException cancels the future, any other throwable fails it, and a null throwable
 * completes it with the source's current value. The Object overload adapts it to Function1 and
 * returns Unit.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeferredCompletionHandler extends LambdaLike implements Function1 {
	public final CallbackToFutureAdapter.Completer completer;
	public final ValueSource5<?> deferred;
	
	public DeferredCompletionHandler(CallbackToFutureAdapter.Completer completer, ValueSource5<?> deferred) {
		super(1);
		this.completer = completer;
		this.deferred = deferred;
	}
	
	public final void invoke(Throwable throwable) {
		if (throwable != null) {
			if (throwable instanceof CancellationException) {
				completer.setCancelled();
			} else {
				completer.setException(throwable);
			}
		} else {
			completer.set(deferred.currentValue());
		}
	}
	
	@Override
	public Object invoke(Object value) {
		invoke((Throwable) value);
		return Unit.INSTANCE;
	}
}
