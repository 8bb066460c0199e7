/*
 * Callback for a launch that reports either a result or a failure message with an optional cause.
 */
package unnamed;

public interface LaunchCallback<T> {
    void onSuccess(T t);

	static void onLaunchFailure$default(LaunchCallback callback, String message, Throwable e, int mask, Object handler) {
		if (handler == null) {
			// Bit 2 of mask means the error argument was left out, so null is passed instead.
			callback.onLaunchFailure(message, (mask & 2) != 0 ? (Throwable) null : e);
		} else {
			ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: onLaunchFailure");
		}
	}

	void onLaunchFailure(String message, Throwable error);
}
