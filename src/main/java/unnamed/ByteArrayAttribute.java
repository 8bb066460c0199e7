/*
 * Reads a length-prefixed byte block from a message body into data; a length of zero or less
 * leaves data unchanged.
 */
package unnamed;

public class ByteArrayAttribute extends SmbMessage2 {
    public byte[] data;

    @Override
    public void readBody(SmbWriteBuffer in) {
        // Skips two bytes ahead of the length field.
        in.skip(2);
        int l = in.readShort();
        int start = in.position();
        if(l > 0) {
            in.seek(l);
            this.data = in.readBytes(start);
        }
    }

    public byte[] getData() {
        return data;
    }
}
