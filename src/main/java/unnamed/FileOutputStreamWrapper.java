/*
 * Passes writes and flush straight to a FileOutputStream, but close does nothing. Code that closes
 * this wrapper, for example through try-with-resources, therefore leaves the file stream open.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileOutputStreamWrapper extends OutputStream {
    public final FileOutputStream stream;

    public FileOutputStreamWrapper(FileOutputStream stream2) {
        super();
        // getClass makes a null stream fail here, not at the first write.
        stream2.getClass();
        this.stream = stream2;
    }

    @Override
    public void flush() throws IOException {
        this.stream.flush();
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        // Rejects a null buffer before delegating.
        buffer.getClass();
        this.stream.write(buffer);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        buffer.getClass();
        this.stream.write(buffer, offset, length);
    }

    @Override
    public void write(int byte1) throws IOException {
        this.stream.write(byte1);
    }

    // Closing is left to the owner of the underlying stream
    @Override
    public void close() {
    }
}
