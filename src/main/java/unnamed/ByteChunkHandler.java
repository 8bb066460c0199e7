package unnamed;

/**
 * Handles chunks of bytes.
 */
public interface ByteChunkHandler {
    int handle(byte[] data, int start, int length);

    void setSink(ChunkSink chunks);
}
