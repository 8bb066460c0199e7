package core.writer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Robolectric gives Environment.isExternalStorageManager no answer of its own (its real code reads
 * external directories and app-ops that the host lacks, and fails where a test set up no storage):
 * here the app manages all files once it holds MANAGE_EXTERNAL_STORAGE, as a test grants it, and
 * not before, as on a phone where the user never allowed it.
 */
@Implements(Environment.class)
public class StorageManagerShadow extends ShadowEnvironment {
    @Implementation
    protected static boolean isExternalStorageManager() {
        return RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
