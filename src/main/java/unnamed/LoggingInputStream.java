/*
 * Passes reads through from the wrapped stream while copying each byte actually returned into a
 * LogOutputStream built from the given logger, level and buffer size.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LoggingInputStream extends FilterInputStream {
    public final LogOutputStream logStream;

    public LoggingInputStream(InputStream in, Logger logger, Level level, int bufferSize) {
        super(in);
        logStream = new LogOutputStream(logger, level, bufferSize);
    }

    @Override
    public void close() throws IOException {
        logStream.close();
        super.close();
    }

    /**
     * FilterInputStream.read(byte[]) delegates here, so its bytes are copied too; skip() goes
     * straight to the wrapped stream and copies nothing.
     */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int count = super.read(b, off, len);
        // End of stream (-1) and zero-length reads copy nothing.
        if (count > 0) {
            logStream.write(b, off, count);
        }
        return count;
    }

    @Override
    public int read() throws IOException {
        int value = super.read();
        if (value != -1) {
            logStream.write(value);
        }
        return value;
    }
}
