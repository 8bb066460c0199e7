/*
 * Contract for FrameCounted sources that copy bytes into a slice of a caller's array.
 */
package unnamed;

public interface ByteSource3 extends FrameCounted {
    int readBytes(byte[] buffer, int offset, int length);
}
