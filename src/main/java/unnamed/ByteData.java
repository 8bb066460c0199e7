/*
 * ByteData is a packet type that treats any buffer as a finished frame and can produce an async
 * copy of itself.
 */
package unnamed;

public class ByteData extends Smb2Packet {

    public ByteData(byte[] buffer) {
        super(buffer);
    }

    public ByteData(SmbWriteBuffer buffer) {
        super(buffer);
    }

    @Override
    public Smb2Packet asAsyncResponse() {
        if (hasAsyncId())
            return new ByteData(buffer);
        return null;
    }

    @Override
    public boolean isCompleteFrame() {
        return true;
    }

}
