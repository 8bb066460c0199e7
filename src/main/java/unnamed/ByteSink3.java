/*
 * Byte destination that takes data either appended at the end or written at an absolute position.
 */
package unnamed;

public interface ByteSink3 {
    void writeAt(long pos, byte[] data);
    void writeBytes(byte[] bytes);
}
