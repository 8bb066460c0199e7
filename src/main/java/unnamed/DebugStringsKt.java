package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuation;

public final class DebugStringsKt {
	public static final String simpleClassName(Object obj) {
		return obj.getClass().getSimpleName();
	}
	public static final String hexIdentityHash(Object obj) {
		return Integer.toHexString(System.identityHashCode(obj));
	}

	public static final String continuationToString(Continuation<?> continuation) {
		Object result;
		if (continuation instanceof DispatchedContinuation) {
			return ((DispatchedContinuation) continuation).toString();
		}
		try {
			Result6.Companion companion = Result6.Companion;
			result = Result6.of(continuation + "@" + hexIdentityHash(continuation));
		} catch (Throwable e) {
			Result6.Companion companion = Result6.Companion;
			result = Result6.of(ExceptionWrapper.wrapException(e));
		}
		if (Result6.exceptionOrNull(result) != null) {
			result = continuation.getClass().getName() + '@' + hexIdentityHash(continuation);
		}
		return (String) result;
	}


}
