/*
 * Temporary mbox file for POP3 data, created in the given directory and wrapped in a PopFileCache.
 * dispose closes the cache and deletes the file, and finalize calls dispose again, with
 * deleteOnExit as a further fallback.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class TempMailbox {
    public File file;
    public PopFileCache store;

    public TempMailbox(File tempDir) throws IOException {
        File createTempFile = File.createTempFile("pop3.", ".mbox", tempDir);
        this.file = createTempFile;
        createTempFile.deleteOnExit();
        this.store = new PopFileCache(this.file);
    }

    @Override // java.lang.Object
    public void finalize() throws Throwable {
        try {
            dispose();
        } finally {
            super.finalize();
        }
    }

    public void dispose() {
        try {
            // A close failure is ignored, so the file is still deleted.
            this.store.close();
        } catch (IOException e) {
        }
        this.file.delete();
    }

    public AppendingFileOutputStream getStore() throws IOException {
        return this.store.openStream();
    }
}
