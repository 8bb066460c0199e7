/*
 * Callback contract for being told a file changed or was deleted.
 */
package unnamed;

import java.io.File;

public interface FileObserver2 {
    void onFileChanged(File file);
    void onFileDeleted(File file);
}
