package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface ByteStreamChannel extends SecureChannelPair {
    /**
     * Writes the data in the given buffer to this channel.
     *
     * @param buffer the buffer containing the data that should be written
     *
     * @throws IOException if an I/O problem occurs writing to this channel
     */
    void write(ByteBuffer buffer) throws IOException;

    /**
     * Flushes pending writes.
     *
     * @throws IOException If an I/O problem occurs flushing data.
     */
    void flush() throws IOException;

    /**
     * Reads bytes into the given buffer.
     *
     * @param dst the destination ByteBuffer
     *
     * @throws IOException If an I/O problem occurs reading
     */
    int read(ByteBuffer dst) throws IOException;

    /**
     * Closes this channel.
     *
     * @throws IOException if an I/O problem occurs while closing the channel
     */
    void close() throws IOException;
}
