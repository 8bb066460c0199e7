/*
 * Reads a response body: two skipped bytes, a one-byte data offset, one skipped byte, the byte
 * count, an ignored int and four skipped bytes.
 */
package unnamed;

public class RecordParser2 extends Smb2Message {

    public byte[] data;
    public int count;


    @Override
    public void writeBody(ByteSource4 buffer) {
        buffer.skip(2);
        byte dataOffset = buffer.readByte();

        buffer.skip(1);
        count = buffer.readInt();
        buffer.readInt();
        buffer.skip(4);
        // Seeks to the stored offset before reading exactly count bytes of data.
        buffer.seek(dataOffset);
        data = buffer.readBytes(count);
    }

    public byte[] getData() {
        return data;
    }

    public int getCount() {
        return count;
    }
}
