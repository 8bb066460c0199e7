/*
 * Appends bytes to the end of a FileHandle2, then exposes only the appended bytes as an
 * InputStream. The constructor positions a RandomAccessFile at the file's current length, which
 * becomes startOffset. close records the new length as endOffset, so openInputStream must be
 * called after close.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class AppendOutputStream extends OutputStream {
    public final FileHandle2 file;
    public RandomAccessFile raf;
    public final long startOffset;
    public long endOffset;

    public AppendOutputStream(FileHandle2 file) throws IOException {
        this.file = file;
        raf = file.openRandomAccess();
        startOffset = raf.length();
        raf.seek(startOffset);
    }

    @Override
    public void write(int b) throws IOException {
        raf.write(b);
    }

    @Override
    public void write(byte[] b) throws IOException {
        raf.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        raf.write(b, off, len);
    }

    @Override
    public synchronized void close() throws IOException {
        // A second close only rereads the length, because raf is null-checked before it is closed.
        endOffset = file.getLength();
        if (raf != null) {
            raf.close();
        }
        raf = null;
    }

    public synchronized InputStream openInputStream() {
        return file.openRange(startOffset, endOffset);
    }
}
