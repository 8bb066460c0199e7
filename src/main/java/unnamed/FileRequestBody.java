/*
 * Request content backed by a file. Its length is the file's current size, and each openStream
 * call opens a new FileInputStream, so the body can be read more than once.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class FileRequestBody extends AbstractStreamContent {
    public final File file;

    public FileRequestBody(String type, File file) {
        super(type);
        this.file = Checks2.requireValue(file);
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getLength() {
        // File.length returns 0 for a missing file, so a deleted file reports zero length here
        // while openStream throws FileNotFoundException.
        return this.file.length();
    }

    @Override
    public FileRequestBody setType(String type) {
        // The return type is narrowed so chained calls keep the FileRequestBody type; the cast
        // relies on the parent returning this object.
        return (FileRequestBody) super.setType(type);
    }

    @Override
    public InputStream openStream() throws FileNotFoundException {
        return new FileInputStream(this.file);
    }
}
