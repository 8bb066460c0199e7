/*
 * Contract for a byte buffer that is written to, read in chunks, or read whole.
 */
package unnamed;

public interface ByteStore {

    void writeBytes(byte[] bytes);

    byte[] readChunk(int count);

    byte[] toBytes();
}
