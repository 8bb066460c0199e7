/*
 * Helpers that build debug strings from an object's simple class name, its identity hash in hex,
 * or a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlin.Result;

public final class DebugStringsKt {
	public static final String simpleClassName(Object obj) {
		return obj.getClass().getSimpleName();
	}
	public static final String hexIdentityHash(Object obj) {
		return Integer.toHexString(System.identityHashCode(obj));
	}

	public static final String continuationToString(Continuation<?> continuation) {
		Object result;
		// Dispatched continuations use their own toString, unchanged.
		if (continuation instanceof DispatchedContinuation) {
			return ((DispatchedContinuation) continuation).toString();
		}
		try {
			Result.Companion companion = Result.Companion;
			// The string uses the continuation's toString; if that throws, the catch stores a
			// wrapped value in place of a string.
			result = continuation + "@" + hexIdentityHash(continuation);
		} catch (Throwable e) {
			Result.Companion companion = Result.Companion;
			result = ExceptionWrapper.wrapException(e);
		}
		// When the stored value is a Result.Failure holding an exception, it is replaced by the
		// full class name, '@' and the identity hash in hex, so the final cast sees a String.
		if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
			result = continuation.getClass().getName() + '@' + hexIdentityHash(continuation);
		}
		return (String) result;
	}


}
