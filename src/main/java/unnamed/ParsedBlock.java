/*
 * Reads a message body by skipping fixed fields, taking a length, and then reading that many
 * payload bytes, which the getters expose.
 */
package unnamed;

public class ParsedBlock extends SmbMessage2 {

    public int size;
    public byte[] payload;


    @Override
    public void readBody(SmbWriteBuffer src) {
        src.skip(2);
        byte glob = src.readByte();
        src.skip(1);
        // This value sets how many payload bytes are read at the end.
        size = src.readShort();
        src.readShort();
        src.skip(4);
        src.writeByte(glob);
        payload = src.readBytes(size);
    }


    public byte[] getPayload() {
        return payload;
    }

    public int getSize() {
        return size;
    }

}
