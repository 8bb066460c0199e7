/*
 * Thin wrapper over android.os.Trace for async sections and the enabled check; a begin and its end
 * pair up only when they use the same name and cookie.
 */
package unnamed;

import android.os.Trace;

public final class TraceHelper {
    public static final TraceHelper INSTANCE = new TraceHelper();

    public final void beginAsyncSection(String methodName, int cookie) {
        Trace.beginAsyncSection(methodName, cookie);
    }

    public final void endAsyncSection(String methodName, int cookie) {
        Trace.endAsyncSection(methodName, cookie);
    }

    public final boolean isTracingEnabled() {
        return Trace.isEnabled();
    }

    public TraceHelper() {
    }
}
