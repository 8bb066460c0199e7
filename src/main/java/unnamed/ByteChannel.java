/*
 * Byte channel contract that takes a callback, reads and writes single bytes, reads into a buffer
 * at an offset, and accepts a buffer range through update.
 */
package unnamed;

public interface ByteChannel {
    void setCallback(ChannelCallback callback);

    int readBytes(byte[] buffer, int offset);

    void writeByte(byte value);

    int readByte();

    void update(byte[] buffer, int offset, int length);
}
