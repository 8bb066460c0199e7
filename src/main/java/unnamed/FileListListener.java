/*
 * Callback receiving lists of files that were added or removed.
 */
package unnamed;

import java.io.File;
import java.util.List;

public interface FileListListener {
    void onFilesAdded(List<? extends File> files);
    void onFilesRemoved(List<? extends File> files);
}
