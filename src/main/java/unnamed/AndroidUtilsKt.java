/*
 * Two small Android helpers: one throws NetworkOnMainThreadException when the calling thread's
 * looper is the main looper, the other reports whether the given context holds a runtime
 * permission.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import androidx.core.content.ContextCompat;

public final class AndroidUtilsKt {
    
    public static final void ensureNotMainThread() {
        if (Objects2.equals(Looper.myLooper(), Looper.getMainLooper())) {
            throw new NetworkOnMainThreadException();
        } 
     }

    public static final boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
    
}
