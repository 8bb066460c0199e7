/*
 * Receives file events: single or multiple selection, deletion, moving or copying a list into a
 * destination directory, and ending or clearing selection.
 */
package unnamed;

import java.io.File;
import java.util.List;

public interface FileOperationListener {
    void onFileSelected(File file);

    void onFilesSelected(List<? extends File> list);

    void onFileDeleted(File file);

    void moveFiles(File dstDir, List<? extends File> files);

    void copyFiles(File dstDir, List<? extends File> files);

    void exitSelectionMode();

    void clearSelection();
}
