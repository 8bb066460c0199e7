package unnamed;

import kotlin.text.StringsKt;

public final class LayoutRtlCrashHandler extends CrashHandler {
    public LayoutRtlCrashHandler() {
        super(null);
    }

    @Override
    public boolean onCrash(Thread thread, Throwable th, String str) {
        th.getClass();
        str.getClass();
        // A null throwable or message throws at getClass() above. Only a NullPointerException
        // whose message names Layout.isRtlCharAt is consumed; every other crash returns false.
        if (!(th instanceof NullPointerException)) {
            return false;
        }
        if (!StringsKt.contains(str, "boolean android.text.Layout.isRtlCharAt(int)", false)) {
            return false;
        }
        ResourceToaster.show(StringProvider.get(), StringIds.V1, th, 0, 4, null);
        return true;
    }
}
