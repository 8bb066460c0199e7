package unnamed;

/**
 * Response packet that is always treated as interim.
 *
 */
public class PayloadBlock extends Smb2ResponsePacket {


    /**
     * Instantiates a new payload block.
     *
     * @param buffer the buffer
     */
    public PayloadBlock(byte[] buffer) {
        super(buffer);
    }

    /**
     * Instantiates a new payload block.
     *
     * @param buffer the buffer
     */
    public PayloadBlock(PacketBuffer buffer) {
        super(buffer);
    }

    @Override
    public boolean isInterim() {
        // Always interim, whatever the buffer holds.
        return true;
    }

    @Override
    public Smb2ResponsePacket asAsync() {
        // An async copy exists only when the packet has an async id; otherwise callers get null.
        if (hasAsyncId()) {
            return new PayloadBlock(buffer);
        } else return null;
    }
}
