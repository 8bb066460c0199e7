/*
 * Crash handler subclass, built with a null argument, whose onCrash matches stack-trace text
 * against the PatternLockView class name and a marker built from a byte array.
 */
package unnamed;

import com.andrognito.patternlockview.PatternLockView;

public final class UncaughtExceptionFilter extends CrashHandler {
	public UncaughtExceptionFilter() {
		super(null);
	}

	// Handles only crashes whose stack trace contains both markers.
	@Override
	public boolean onCrash(Thread thread, Throwable exception, String stackTrace) {
		// getCanonicalName is null for local or anonymous classes, so the null and empty test
		// comes before any search.
		CharSequence canonicalName = PatternLockView.class.getCanonicalName();
		return canonicalName != null && canonicalName.length() != 0
				&& TextMatching.contains(stackTrace, canonicalName, false, 2, null)
				&& TextMatching.contains(stackTrace,
						StringDecoder.fromBytes(new byte[]{
								86, 105, 98, 114, 97, 116, 105, 111, 110, 69, 102, 102, 101, 99, 116
						}),
						false, 2, null);
	}
}
