/*
 * Parses a read response body, copying the bytes located by the body's data offset and length
 * fields into data.
 */
package unnamed;

public class SmbReadResponse extends SmbMessage {
    public byte[] data;

    @Override
    public void readBody(SmbWriteBuffer buffer) {
        buffer.skip(2);

        int dataOffset = buffer.readUInt16();

        final int remaining = buffer.readUInt32AsInt();
        // The offset is used as an absolute buffer position, skipping any padding before the data.
        buffer.setPosition(dataOffset);

        this.data = buffer.readRawBytes(remaining);
    }

    public byte[] getData() {
        return data;
    }

}
