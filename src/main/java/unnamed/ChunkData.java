/*
 * Reads a body of two skipped 16-bit fields, an int, a FileId, offset and size pairs for two data
 * blocks, then eight skipped bytes. It then seeks to each block and reads it only when its size is
 * positive. A block whose size is zero or negative leaves its array null.
 */
package unnamed;

public class ChunkData extends Smb2Message {
    public byte[] secondData;
    public int version;
    public FileId header;
    public byte[] firstData;

    @Override
    public void writeBody(ByteSource4 buffer) {
        buffer.skip(2);
        buffer.skip(2);
        version = buffer.readInt();
        header = FileId.read(buffer);
        int firstOffset = buffer.readInt();
        int firstSize = buffer.readInt();
        int secondOffset = buffer.readInt();
        int secondSize = buffer.readInt();
        buffer.skip(4);
        buffer.skip(4);
        if (firstSize > 0) {
            buffer.seek(firstOffset);
            firstData = buffer.readBytes(firstSize);
        }
        if (secondSize > 0) {
            buffer.seek(secondOffset);
            secondData = buffer.readBytes(secondSize);
        }
    }

    public byte[] getSecondData() {
        return secondData;
    }
}
