package unnamed;

import java.io.File;

/**
 * Receives additions and removals of individual files, one file per call.
 */
public interface FileListener {

    /**
     * Called when {@code file} is added.
     */
    void onFileAdded(File file);

    /**
     * Called when {@code file} is removed.
     */
    void onFileRemoved(File file);
}
