package unnamed;

import java.io.File;

/**
 * Exposes an enabled state, a dismiss action and a per-file access check.
 */
public interface FileChecker {
    androidx.lifecycle.throw_<Boolean> getEnabledState();
    void dismiss();
    boolean isAccessible(File file);
}
