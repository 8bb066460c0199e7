package core.writer;

import android.os.Environment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Robolectric gives Environment.isExternalStorageManager no answer (its real code reads external
 * directories and app-ops that the host lacks, and fails): here the app is not allowed to manage
 * all files, as on a phone where the user never allowed it.
 */
@Implements(Environment.class)
public class StorageManagerShadow extends ShadowEnvironment {
    @Implementation
    protected static boolean isExternalStorageManager() {
        return false;
    }
}
