package unnamed;

/**
 * Wrapper for SMB packets with utility methods for status checking.
 */
public class Smb2Packet extends ModelHolder2<Smb2Header> {

  /**
   * Creates a packet from raw bytes.
   */
  public Smb2Packet(byte[] data) {
    super(new Smb2Header(), data);
  }

  /**
   * Creates a packet from an existing buffer.
   */
  public Smb2Packet(SmbWriteBuffer buffer) {
    super(new Smb2Header(), buffer);
  }

  public boolean isOplockBreak() {
    // Both conditions are required: message ID -1 alone, or the oplock break command alone, is not
    // enough.
    return getModel().getMessageId() == -1L
        && getModel().getCommand() == Smb2Command.SMB2_OPLOCK_BREAK;
  }

  /**
   * Returns the message ID.
   */
  public long getMessageId() {
    return getModel().getMessageId();
  }

  /**
   * True if the status is a success code other than STATUS_PENDING.
   */
  public boolean isFinalStatus() {
    long status = getModel().getStatus();
    // STATUS_PENDING counts as success, so it is excluded explicitly to keep interim replies from
    // looking final.
    return NtStatus.isSuccess(status) && status != NtStatus.STATUS_PENDING.getValue();
  }

  /**
   * Returns a new packet over the same buffer if it has an async ID, else null.
   */
  public Smb2Packet asAsyncResponse() {
    if (hasAsyncId()) {
      // The new packet is built from this packet's state rather than parsed again.
      return new Smb2Packet(this.state);
    }

    return null;
  }

  /**
   * True if the packet has an async ID.
   */
  public boolean hasAsyncId() {
    return getModel().getAsyncId() != 0;
  }

  public boolean isCompleteFrame() {
    // Always false for this class.
    return false;
  }

  /**
   * True if the packet is an interim async response (async flag with pending status).
   */
  public boolean isAsyncInterim() {
    // Needs both the async flag and a pending status; a pending reply without the flag is not
    // interim.
    return EnumFlags.Checks.isSet(
                getModel().getFlags(), Smb2MessageFlag.SMB2_FLAGS_ASYNC_COMMAND)
            && getModel().getStatus() == NtStatus.STATUS_PENDING.getValue();
  }

  @Override
  public String toString() {
    // For example "SMB2_OPLOCK_BREAK with message id << -1 >>".
    return getModel().getCommand() + " with message id << " + getModel().getMessageId() + " >>";
  }
}
