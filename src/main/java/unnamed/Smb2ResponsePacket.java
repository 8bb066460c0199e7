/*
 * Wraps a received SMB2 packet, giving it a new Smb2PacketHeader2 as its handler. It answers
 * questions from header fields: message id, command, flags, and the status read through
 * getChannelSequence. It classifies the packet as an oplock break, final, or pending async.
 * asAsync rebuilds a packet from the same payload when the header's next-command offset is
 * non-zero.
 */
package unnamed;

public class Smb2ResponsePacket extends HandledPayload<Smb2PacketHeader2> {

    public Smb2ResponsePacket(ByteSource4 byteBuffer) {
        super(new Smb2PacketHeader2(), byteBuffer);
    }

    public Smb2ResponsePacket(byte[] dataAndHeader) {
        super(new Smb2PacketHeader2(), dataAndHeader);
    }

    public boolean isInterim() {
        return false;
    }

    public boolean isOplockBreak() {
        // Both conditions must hold; a response carrying the oplock-break command with a real
        // message id is not treated as a break.
        return getHandler().getMessageId() == -1 && getHandler().getCommand() == Smb2Command.SMB2_OPLOCK_BREAK;
    }

    public long getMessageId() {
        return getHandler().getMessageId();
    }

    public boolean isFinal() {
        final long status = getHandler().getChannelSequence();
        // The status is read from getChannelSequence; the packet is final on a success status other
        // than STATUS_PENDING.
        return NtStatus.isSuccess(status) && status != NtStatus.STATUS_PENDING.getValue();
    }

    public boolean isPendingAsync() {
        // A packet passes only with both the async flag and STATUS_PENDING, and isFinal is then
        // false, since it excludes STATUS_PENDING.
        return EnumWithValue.EnumUtils.hasFlag(getHandler().getFlags(), Smb2Flags.SMB2_FLAGS_ASYNC_COMMAND) &&
                getHandler().getChannelSequence() == NtStatus.STATUS_PENDING.getValue();
    }

    public boolean hasAsyncId() {
        return getHandler().getNextCommandOffset() != 0;
    }

    public Smb2ResponsePacket asAsync() {
        if (hasAsyncId()) {
            // The new packet gets its own fresh header over the same payload; without an async id
            // the method returns null.
            return new Smb2ResponsePacket(payload);
        }
        return null;
    }

    @Override
    public String toString() {
        return getHandler().getCommand() + " with message id << " + getHandler().getMessageId() + " >>";
    }
}
