/*
 * Collects incoming ByteBuffers into Chunks. Inputs at or below threshold are copied into a pooled
 * chunk kept in current. Larger inputs, or ones the open chunk can't take, come back wrapped by
 * the factory. feed and writeInto return a Chunk when one is ready, and null while data is still
 * being gathered.
 */
package unnamed;

import java.nio.ByteBuffer;

public class BufferChunker {

    public TransportFactory2 factory;
    public Chunk current;
    public int threshold;


    public BufferChunker(int initialChunkSize, int chunkSizeThreshold) {
        factory = new TransportFactory2(initialChunkSize, chunkSizeThreshold);
        threshold = chunkSizeThreshold;
    }

    public BufferChunker(int initialSize) {
        this(initialSize, 4098);
    }

    /**
     * Hands back current only if it holds data; an empty one is closed instead, and current is
     * cleared in both cases.
     */
    public Chunk takeCurrent() {
        Chunk ref = null;
        if (current != null) {
            if (current.length() > 0) {
                ref = current;
            } else {
                current.close();
            }
            current = null;
        }

        return ref;
    }

    public Chunk feed(ByteBuffer buffer) {
        int rsize = buffer.remaining();
        if (current != null) {
            return writeInto(buffer, current);
        }

        if (rsize > threshold) {
            return factory.createWrappedTransport(buffer);
        } else if (rsize > 0) {
            if (current == null) {
                current = factory.createPooledTransport();
            }
            return writeInto(buffer, current);
        }

        return null;
    }

    public final Chunk writeInto(ByteBuffer buffer, Chunk chunk) {
        int rsize = buffer.remaining();
        int raced = chunk.length();
        int bavail = chunk.depth();

        // Example: with 100 bytes remaining and depth 100, the chunk fills exactly and is
        // returned; with depth 150 it stays open and null is returned.
        if (rsize <= bavail) {
            chunk.read(buffer);
            return bavail == rsize ? takeCurrent() : null;
        }

        int classicsz = buffer.capacity();
        if (raced == 0) {
            return factory.createWrappedTransport(buffer);
        } else if (bavail < classicsz) {
            if (bavail > 0) {
                chunk.read(buffer);
            }
            return takeCurrent();
        } else {
            return factory.createWrappedTransport(buffer);
        }
    }

}
