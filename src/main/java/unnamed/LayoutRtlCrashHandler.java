/*
 * Handles one known crash: a NullPointerException whose message mentions Layout.isRtlCharAt is
 * reported through ResourceToaster and marked as handled by returning true, and any other
 * throwable returns false.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class LayoutRtlCrashHandler extends CrashHandler {
    public LayoutRtlCrashHandler() {
        super(null);
    }

    @Override
    public boolean onCrash(Thread thread, Throwable throwable, String message) {
        throwable.getClass();
        message.getClass();
        if (!(throwable instanceof NullPointerException)) {
            return false;
        }
        // The third argument, false, makes the substring match case-sensitive.
        if (!StringsKt.contains(message, "boolean android.text.Layout.isRtlCharAt(int)", false)) {
            return false;
        }
        ResourceToaster.show(StringProvider.get(), StringIds.V1, throwable, 0, 4, null);
        return true;
    }
}
