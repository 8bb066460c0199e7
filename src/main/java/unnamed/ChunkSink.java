/*
 * Receives data in chunks, then a final flush with any leftover bytes.
 */
package unnamed;

public interface ChunkSink {
    void writeChunk(byte[] data);

    void flush(byte[] leftover);
}
