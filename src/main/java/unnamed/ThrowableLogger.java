/*
 * Returns a throwable's stack trace as a string via android.util.Log.
 */
package unnamed;

import android.util.Log;

/**
 * Converts a Throwable to its stack trace string.
 */
public final class ThrowableLogger {

    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    public static final String getStackTraceString(Throwable throwable) {
        // getClass throws NullPointerException on a null throwable.
        throwable.getClass();
        String stackTraceString = Log.getStackTraceString(throwable);
        stackTraceString.getClass();
        return stackTraceString;
    }

}
