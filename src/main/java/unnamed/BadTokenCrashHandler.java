/*
 * Crash handler whose onCrash returns true only on API level 25, and only when the throwable's
 * class is exactly WindowManager.BadTokenException; subclasses do not match.
 */
package unnamed;

import android.os.Build;
import android.view.WindowManager;
import kotlin.jvm.internal.Intrinsics;

public final class BadTokenCrashHandler extends CrashHandler {
    public BadTokenCrashHandler() {
        super(null);
    }

    @Override
    public boolean onCrash(Thread t, Throwable ex, String threadInfo) {
        return (Build.VERSION.SDK_INT == 25) && Intrinsics.areEqual(ex.getClass(), WindowManager.BadTokenException.class);
    }
}
