package unnamed;

import android.app.Activity;

/**
 * Reports a known NullPointerException from text layout and saves settings first; the crash is not consumed.
 */
public final class LayoutCrashHandler extends CrashHandler {

    @Override
    public boolean onCrash(Thread thread, Throwable throwable, String threadName) {
        // Matches only a NullPointerException whose threadName contains
        // "Layout.getPrimaryHorizontal" and ends with the decoded suffix. Anything else passes
        // through untouched.
        if ((throwable instanceof NullPointerException) && TextUtils3.contains(threadName, "Layout.getPrimaryHorizontal", false, 2, (Object) null) && TextUtils3.endsWith(threadName, StringDecoder.decode(new byte[] { (byte) 115, (byte) 117, (byte) 103, (byte) 103, (byte) 101, (byte) 115, (byte) 116 }), true)) {
            // Settings are committed before reporting, so they are on disk even if the process
            // dies right after.
            MmkvConfigStore.getWhileValue().commit();
            Activity cur = ActivityTracker.INSTANCE.getCurrentActivity();
            CrashReporter.companion.report(throwable, "Top " + ClassNames.displayNameOf(cur) + ", alive " + (cur == null || cur.isFinishing() ? false : true));
        }
        // Always false, so the crash is never consumed and still reaches later handling.
        return false;
    }

    /**
     * Create a handler for handling layout crash.
     */
    public LayoutCrashHandler() {
        super(null);
    }
}
