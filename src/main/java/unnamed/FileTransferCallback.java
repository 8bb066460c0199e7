/*
 * Callback that receives two files to transfer, leaving it to the implementation what it does with
 * them.
 */
package unnamed;

import java.io.File;

public interface FileTransferCallback {
    void transferFile(File file1, File file2);
}
