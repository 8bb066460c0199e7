/*
 * Declares the contract for comparable chunks, which report their depth, length and offset, may be
 * references resolved through dereference, read into a ByteBuffer, write to a ByteChannel and
 * close.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;

public interface Chunk extends Comparable<Chunk> {
    public int depth();

    public boolean isReference();

    public Chunk dereference();

    public int length();

    public int read(ByteBuffer buffer);

    public int write(ByteChannel channel) throws IOException;

    public long offset();

    public void close();

    public int compareTo(Chunk other);
}
