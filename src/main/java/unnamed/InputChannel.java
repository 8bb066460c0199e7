/*
 * Abstracts a byte source that is read singly, skipped over or read in bulk.
 */
package unnamed;

import java.io.IOException;

public interface InputChannel {
    int readByte() throws IOException;

    boolean isOpen();

    int skip(int count);

    int read(byte[] result, int offset, int length);
}
