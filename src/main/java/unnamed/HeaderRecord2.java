/*
 * Reads a 16-byte body and keeps only the int that follows the first four bytes, storing it as
 * length; the other bytes are skipped.
 */
package unnamed;

public class HeaderRecord2 extends SmbMessage2 {

    public int length;

    @Override
    public void readBody(SmbWriteBuffer buf) {
        buf.skip(2);
        buf.skip(2);
        length = buf.readInt();
        buf.skip(4);
        buf.skip(2);
        buf.skip(2);
    }

    public int getLength() {
        return length;
    }
}
