/*
 * Callbacks for file events: deletion, selection, changes with siblings, list updates, removals,
 * and clearing or resetting.
 */
package unnamed;

import java.io.File;
import java.util.List;

public interface FileEventListener {
    void onFileDeleted(File file);

    void onFileSelected(File file);

    void onFilesChanged(File current, List<? extends File> siblings);

    void onFilesUpdated(List<? extends File> files);

    void onFilesRemoved(File file, List<? extends File> removed);

    void onCleared();

    void onReset();
}
