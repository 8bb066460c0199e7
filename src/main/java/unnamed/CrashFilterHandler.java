/*
 * Looks at reported errors. A NullPointerException whose message mentions
 * Layout.getPrimaryHorizontal and also a target string decoded from bytes (matched ignoring case)
 * flushes a stored workaround option. It then reports the crash with the top activity and whether
 * that activity is alive. It returns false on every path.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.app.Activity;

import androidx.annotation.NonNull;

public final class CrashFilterHandler extends ThreadErrorHandler {

	public CrashFilterHandler() {
	}

	@Override
	public boolean handleError(final Thread t,
							   @NonNull final Throwable e,
							   @NonNull final String message) {

		if (e instanceof NullPointerException &&
				StringsKt.contains(message,
						"Layout.getPrimaryHorizontal",
						false)) {
			final String target = StringsJVM.decodeToString(new byte[]{115, 117, 103, 103, 101, 115, 116});
			// Must do search not case-sensitive
			if (StringsKt.contains(message, target, true)) {
				MmkvConfigStore.getCrashWorkaroundOption().flush();
				final Activity activity = ActivityLifecycleTracker.INSTANCE.currentActivity();
				final String analysisValue = "Top " + ReflectUtils.describeObject(activity) + ", alive " +
						(activity != null && !activity.isFinishing());
				CrashHandler.INSTANCE.reportCrash(e, analysisValue);
			}
		}
		return false;
	}
}
