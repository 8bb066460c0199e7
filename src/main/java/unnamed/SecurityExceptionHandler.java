/*
 * Crash hook that works only on devices passing one DeviceChecks check: there it handles one kind
 * of SecurityException by showing a toast instead.
 */
package unnamed;

public final class SecurityExceptionHandler extends CrashHandler {
    public SecurityExceptionHandler() {
        super(null);
    }

    @Override
    public boolean onCrash(Thread thread, Throwable error, String message) {
        // On any other device it returns false without looking at the error.
        if (!DeviceChecks.INSTANCE.isVivo()) {
            return false;
        }
        // The error must be a SecurityException, and the message must contain both substrings,
        // before the crash is treated as handled.
        if ((error instanceof SecurityException) && TextUtils3.contains(message, "Permission Denial", false, 2, null) && TextUtils3.contains(message, StringDecoder.decode(new byte[]{67, 104, 114, 111, 109, 101, 70, 105, 108, 101, 80, 114, 111, 118, 105, 100, 101, 114}), false, 2, null)) {
            // The error is passed to the toast helper, and returning true marks the crash as
            // handled.
            ResourceToaster.showToast(AppContext2.getContext(), ResourceIds10.V1, error, 0, 4, null);
            return true;
        }
        return false;
    }
}
