/*
 * Extends the key-value store contract with an output stream, single-byte writes, a commit that
 * can throw IOException, and close.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface CommitOutputStream extends KeyValueStore {
    void close();

    OutputStream getOutputStream();

    void commit() throws IOException;

    void writeByte(int value);
}
