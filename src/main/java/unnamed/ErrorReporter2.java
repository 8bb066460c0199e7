/*
 * Routes error reports to whatever reporter the application's bridge supplies. Callers go through
 * INSTANCE, the Companion, which resolves the target on every call, so a reporter that appears
 * later is still used.
 */
package unnamed;

import android.content.res.Resources;

import core.base.arch.BaseApp;

public interface ErrorReporter2 {
    Companion INSTANCE = Companion.INSTANCE;

    void report(Throwable th, String type);

    /** Reports a theme attribute that does not resolve in the described context. */
    static void report(String context, int attr) {
        // Puts the context and the attribute id in hex into a NotFoundException with a null type;
        // for example attr 255 in context "Toolbar" gives "Toolbar: 0xff".
        INSTANCE.report(new Resources.NotFoundException(context + ": 0x" + Integer.toHexString(attr)), null);
    }

    final class Companion implements ErrorReporter2 {
        public static final Companion INSTANCE = new Companion();

        public final ErrorReporter2 getReporter() {
            // Prefers the bridge itself when it implements this interface, then its
            // getOptionalHeader result, and falls back to NoOpReporter when that is null.
            OptionalServices bridge = BaseApp.Companion.getInstance().getBridge();
            if (bridge instanceof ErrorReporter2) {
                return (ErrorReporter2) bridge;
            }
            ErrorReporter2 errorReporter = bridge.getOptionalHeader();
            if (errorReporter == null) {
                return NoOpReporter.INSTANCE;
            }
            return errorReporter;
        }

        /**
         * Hands the report to the reporter that getReporter gives at the time of the call.
         */
        @Override
        public void report(Throwable th, String type) {
            getReporter().report(th, type);
        }

        public static final class NoOpReporter implements ErrorReporter2 {
            public static final NoOpReporter INSTANCE = new NoOpReporter();

            @Override
            public void report(Throwable th, String type) {
                // Drops the report after only checking that th is non-null.
                th.getClass();
            }
        }
    }
}
