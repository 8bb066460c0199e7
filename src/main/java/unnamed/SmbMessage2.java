/*
 * Base for SMB2 messages that keeps a header as its inherited owner and the buffer it last wrote
 * to or read from as state, while subclasses supply writeBody and readBody. writeTo writes the
 * header, then the body, then records the end position in the header. readFrom and readSigned take
 * the buffer and header from a received packet and finish by moving the buffer to the header's
 * message end.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public class SmbMessage2 extends BaseHolder<Smb2Packet, Smb2Header> {
    public DirectoryEntryReader signature;
    public int sessionId;

    public SmbMessage2(int sessionId, SmbSession2 smbSession, Smb2Command command, long creditsNumber, long processId)
    {
        super(new Smb2Header());
        this.sessionId = sessionId;
        owner.setSession(smbSession);
        owner.setCommand(command);
        owner.setCreditsNumber(creditsNumber);
        owner.setProcessId(processId);
    }

    public SmbMessage2(int sessionId, SmbSession2 smbSession, Smb2Command command, long creditsNumber)
    {
        this(sessionId, smbSession, command, creditsNumber, 0);
    }

    public SmbMessage2(int sessionId, SmbSession2 smbSession, Smb2Command command)
    {
        // Credits and process id default to 0.
        this(sessionId, smbSession, command, 0, 0);
    }

    @Override
    public void writeTo(SmbWriteBuffer state) {
        this.state=state;
        this.owner.write(this.state);
        // The end position is recorded only after header and body are both written, because only
        // then is the final position known.
        writeBody(this.state);
        this.owner.setMessageEnd(this.state.position());
    }


    public final void readFrom(Smb2Packet packet) throws Buffer.BufferException
    {
        this.state=packet.getBuffer();
        this.owner = packet.getHeader();
        readBody(this.state);
        // Moving to the message end skips any body bytes readBody left unread.
        this.state.setPosition(this.owner.getMessageEnd());
    }


    public int getPayloadSize()
    {
        return getOwner().getPayloadSize();
    }


    public final void readSigned(Smb2Packet packet)
    {
        this.state=packet.getBuffer();
        this.owner = packet.getHeader();
        // Parses a signature from the header and buffer instead of reading a body.
        this.signature=new DirectoryEntryReader()
            .parse(owner, this.state);
        this.state.setPosition(this.owner.getMessageEnd());
    }

    /**
     * Throws unless a subclass overrides it, as writeBody does too.
     */
    public void readBody(SmbWriteBuffer buffer) throws Buffer.BufferException
    {
        throw new UnsupportedOperationException("Should be implemented by specific message type");
    }

    public void setStatus(int status)
    {
        getOwner().setStatus(status);
    }

    public DirectoryEntryReader getSignature()
    {
        return this.signature;
    }


    public int getMaxSize()
    {
        return 65536;
    }

    @Override
    public SmbWriteBuffer getState()
    {
        return this.state;
    }

    public void writeBody(SmbWriteBuffer buffer) {
        throw new UnsupportedOperationException("Should be implemented by specific message type");
    }

    public SmbMessage2 self() {
        return this;
    }

    @Override
    public String toString() {
        return this.owner.getCommand()+" with message id << "+this.owner.getMessageId()+" >>";
    }

    /**
     * Leaves sessionId at 0 and the header newly built; readFrom later replaces owner with the
     * packet's header.
     */
    public SmbMessage2() {
        super(new Smb2Header());
    }

}
