/*
 * Base for SMB2 messages, keeping a packet header in holder and a byte buffer in state.
 * Constructors fill the dialect, command, session id and tree id on a fresh header. readFrom and
 * prepareFor adopt a response packet's buffer and header. setPacket writes the header, then the
 * subclass body, then records the buffer length as the next-command offset. Subclasses must
 * override writeBody and readBody, which otherwise throw.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

/**
 * Base-class for SMB2 messages.
 */
public class Smb2Message extends BaseHolder<Smb2ResponsePacket, Smb2PacketHeader2> {
    public RecordParser signature;

    public int messageId;

    public Smb2Message(int messageId, Session2 dialect, Smb2Command command, long sessionId, long treeId) {
        super(new Smb2PacketHeader2());
        // The id is stored only on this field; the header's message id, which toString prints, is
        // not set here.
        this.messageId = messageId;

        holder.setDialect(dialect);
        holder.setCommand(command);
        holder.setSessionId(sessionId);
        holder.setTreeId(treeId);
    }

    public Smb2Message(int messageId, Session2 dialect, Smb2Command command) {
        this(messageId, dialect, command, 0, 0);
    }

    public Smb2Message(int messageId, Session2 dialect, Smb2Command command, long sessionId) {
        this(messageId, dialect, command, sessionId, 0);
    }

    public Smb2Message() {
        super(new Smb2PacketHeader2());
    }

    public final void readFrom(Smb2ResponsePacket message) throws Buffer.BufferException {
      state = message.getBuffer();
      holder = message.getHeader();
      writeBody(state);
      // The credit request is written after the body, so writeBody fills the buffer first.
      state.putUInt16( holder.getCreditRequest());
    }

    public void writeBody(ByteSource4 buffer) throws Buffer.BufferException {
        throw new UnsupportedOperationException("Should be implemented by specific message type");
    }

    /**
     * Reads the header's credit charge, the same field that setCredits writes.
     */
    public int getDataSize() {
        return this.getHolder().getCreditCharge();
    }

    public final void prepareFor(Smb2ResponsePacket message) {
        state = message.getBuffer();
        holder = message.getHeader();
        signature = new RecordParser().parse(holder, state);

        state.putUInt16( holder.getCreditRequest());
    }

    public void setCredits(int credits) {
        this.getHolder().setCreditCharge(credits);
    }

    public RecordParser getSignature() {
        return this.signature;
    }

    @Override
    public void setPacket(ByteSource4 buffer) {
        this.state = buffer;
        holder.writeTo(buffer);
        readBody(buffer);
        // Runs after readBody, so the offset covers everything written into the buffer by the
        // header and the body.
        holder.setNextCommandOffset(buffer.getLength());
    }


    public int getMaxPayloadSize() {
        return 64 * 1024;
    }

    @Override
    public ByteSource4 getState() {
        return state;
    }

    public void readBody(ByteSource4 buffer) {
        throw new UnsupportedOperationException("Should be implemented by specific message type");
    }

    public Smb2Message self() {
        return this;
    }

    public String toString() {
        return this.holder.getCommand() + " with message id << " + this.holder.getMessageId() + " >>";
    }
}
