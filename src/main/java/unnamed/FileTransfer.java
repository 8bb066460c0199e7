/*
 * Transfers a source file to a target file; the interface sets no copy or move rule.
 */
package unnamed;

import java.io.File;

public interface FileTransfer {
    void transfer(File source, File target);
}
