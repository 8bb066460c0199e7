/*
 * Hands out buffers: requests up to a size threshold stay in memory, and larger ones are backed by
 * a temp file from a TempFileHolder. close closes that holder.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import org.simpleframework.util.buffer.BufferException;

public class TempFileBuffer implements Context3 {
    public TempFileHolder tempFile;
    public int threshold;

    public TempFileBuffer() {
        // The default threshold is 1048576, which is 1024 times 1024, and the default prefix is
        // "temp".
        this(1048576);
    }

    public TempFileBuffer(int threshold) {
        this("temp", threshold);
    }

    public TempFileBuffer(String prefix, int threshold) {
        this.tempFile = new TempFileHolder(prefix);
        this.threshold = threshold;
    }

    // Small buffers stay in memory, larger ones are backed by a temporary file
    @Override
    public Buffer3 newBuffer(int size) throws IOException {
        // The comparison is strict: with the default threshold, a size of 1048576 stays in memory
        // and a size of 1048577 goes to a file.
        return size > this.threshold ? newFileBuffer() : new GrowableBuffer(size);
    }

    @Override
    public void close() throws IOException {
        this.tempFile.close();
    }

    @Override
    public Buffer3 newFileBuffer() throws IOException {
        File file = this.tempFile.getFile();
        // If the holder's file does not exist, a BufferException is thrown instead of returning a
        // buffer.
        if (file.exists()) {
            return new FileBuffer(file);
        }
        throw new BufferException("Could not create file %s", file);
    }
}
