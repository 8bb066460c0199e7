/*
 * Callback receiving a list of File objects through onFilesSelected.
 */
package unnamed;

import java.io.File;
import java.util.List;

public interface FileSelectionListener {
    void onFilesSelected(List<? extends File> list);
}
