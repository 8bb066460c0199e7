/*
 * Claims an uncaught SecurityException whose stack trace holds "Permission Denial" and a fixed
 * byte-encoded marker, showing a permission-denied message; any other error is left unhandled.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class PermissionDenialHandler extends ThreadErrorHandler {
    public PermissionDenialHandler() { }

    @Override
    public boolean handleError(Thread thread, Throwable error, String stacktrace) {
        boolean unhandled = false; {
            // Returns false, unhandled, when this handling is disabled.
            if (!ErrorHandlingSettings.INSTANCE.isEnabled()) return unhandled;
            if ((!(error instanceof SecurityException)) ?
                    true : !StringsKt.contains(stacktrace, "Permission Denial", false))
                return unhandled;
            if (!StringsKt.contains(stacktrace, JvmStringsKt.bytesToString(new byte[]{67, 104, 114, 111, 109, 101, 70, 105, 108, 101, 80, 114, 111, 118, 105, 100, 101, 114}), false))
                return unhandled;

            ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.permissionDenied, error, (0), (4), null);
            unhandled = true;
        }
        return unhandled;
    }
}
