/*
 * Contract for a LiveData enabled state, a dismiss action, and per-file access checks.
 */
package unnamed;

import java.io.File;
import androidx.lifecycle.LiveData;

public interface FileChecker {
    LiveData<Boolean> getEnabledState();
    void dismiss();
    boolean isAccessible(File file);
}
