/*
 * Models an SMB2 packet header and converts it to and from its 64-byte wire layout. write parses a
 * header from an incoming buffer: it checks the protocol id, picks the async id or the tree id
 * slot by the async flag, and sets status and remainingLength, which getReadPosition and
 * getWritePosition return. writeTo emits the same layout in order and hands the dialect-dependent
 * credit charge and channel sequence slots to helper methods. Setters and flag helpers fill a
 * header before writeTo.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

import java.util.Arrays;

public class Smb2PacketHeader2 implements SmbHeader {
    public static final byte[] EMPTY_BYTES = new byte[]{};
    public static final byte[] PROTOCOL_ID = new byte[]{(byte) 0xFE, 'S', 'M', 'B'};

    public Session2 dialect;
    /**
     * Defaults to 1; writeTo sends it in the credit charge slot for newer dialects and adds it to
     * creditRequest.
     */
    public int creditCharge = 1;
    public int creditRequest;
    public int creditResponse;
    public long messageId;
    public Smb2Command command;
    public long flags;
    public long sessionId;
    public long treeId;
    public long asyncId;
    public int nextCommandOffset;
    public byte[] signature;
    public long channelSequence;
    public int remainingLength;
    public int status;


    @Override
    public String toString() {
        return String.format("dialect=%s, creditCharge=%s, creditRequest=%s, creditResponse=%s, message=%s, messageId=%s, asyncId=%s, sessionId=%s, treeId=%s, status=0x%08x, flags=%s, nextCommandOffset=%s", dialect, creditCharge, creditRequest, creditResponse, command, messageId, asyncId, sessionId, treeId, channelSequence, flags, nextCommandOffset);
    }

    public long getFlags() {
        return flags;
    }

    public long getTreeId() {
        return treeId;
    }

    public void setSessionId(final long sessionId) {
        this.sessionId = sessionId;
    }

    public int getNextCommandOffset() {
        return nextCommandOffset;
    }

    public long getMessageId() {
        return messageId;
    }

    public byte[] getSignature() {
        return signature;
    }

    public int getCreditCharge() {
        return creditCharge;
    }

    public void setMessageId(final long messageId) {
        this.messageId = messageId;
    }

    public void setTreeId(final long treeId) {
        this.treeId = treeId;
    }


    /**
     * Status value read from the header.
     */
    public long getChannelSequence() {
        return channelSequence;
    }

    @Override
    public int getReadPosition() {
        return status;
    }

    @Override
    public int getWritePosition() {
        return remainingLength;
    }

    @Override
    public void write(Buffer<?> buf) {
        // status is taken from the buffer before the protocol id is read, and serves below as the
        // base that nextCommandOffset is added to.
        this.status = buf.i();
        byte[] protocolId = buf.transient__2(4);
        ByteChecks.requireEqual(protocolId, PROTOCOL_ID, "Could not find SMB2 Packet header");

        buf.k(2); // StructureSize (2 bytes)

        buf.synchronized__2(); // CreditCharge (2 bytes)
        channelSequence = buf.d(); // Status (4 bytes)

        command = Smb2Command.fromCode(buf.synchronized__2()); // command (2 bytes)
        creditResponse = buf.synchronized__2(); // CreditRequest/Response (2 bytes)

        flags = buf.d(); // flags (4 bytes)
        nextCommandOffset = buf.f(); // NextCommand (4 bytes)

        messageId = buf.abstract__2(); // MessageID (8 bytes)

        // Either branch consumes 8 bytes, so sessionId is read from the same place in sync and
        // async headers.
        if (EnumWithValueUtils.Checks.hasFlag(flags, Smb2Flags.SMB2_FLAGS_ASYNC_COMMAND)) {
            // Async command, so read the AsyncId
            asyncId = buf.abstract__2(); // AsyncId (8 bytes)
        } else {
            buf.k(4); // Reserved
            treeId = buf.d(); // TreeID (4 bytes)
        }

        sessionId = buf.abstract__2(); // SessionID (8 bytes)

        signature = buf.transient__2(16); // Signature (16 bytes)

        // For a chained command the end is status plus the offset, e.g. status 100 and
        // nextCommandOffset 120 give remainingLength 220; for the last or only command it comes
        // from the buffer instead.
        if (nextCommandOffset != 0) {
            remainingLength = this.status + nextCommandOffset;
        } else {
            remainingLength = buf.l();
        }
    }

    public static boolean isEmptyArray(byte[] bytes) {
        // True only for a zero-length array; a null argument gives false.
        return Arrays.equals(EMPTY_BYTES, bytes);
    }

    public final void writeDialectResponse(ByteSource4 buffer) {
        // Unknown and 2.0.2 dialects get two reserved bytes in place of the credit charge, and
        // every other dialect writes creditCharge; both paths write 2 bytes.
        switch (dialect) {
            case UNKNOWN:
            case SMB_2_0_2:
                buffer.putReserved(2);
                break;
            default:
                buffer.putUInt16(creditCharge);
        }
    }

    public final void writeTreeConnectFlags(ByteSource4 buffer) {
        // Both branches write 4 bytes, which keeps later fields at fixed offsets; dialects with a
        // channel sequence get two zero bytes followed by 2 reserved bytes.
        if (dialect.hasChannelSequence()) {
            buffer.putRawBytes(new byte[]{0, 0});
            buffer.putReserved(2);
        } else {
            buffer.putReserved4();
        }
    }

    /**
     * With creditRequest 31 and the default creditCharge 1, the value written is 32.
     */
    public final void writeRequestBody(ByteSource4 buffer) {
        // NOTE: The CreditRequest field shall be set to CreditRequest + CreditCharge
        buffer.putUInt16(creditRequest + creditCharge);
    }

    public static final byte[] ZERO_SIGNATURE = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public void writeTo(ByteSource4 buffer) {
        // status is overwritten from the buffer before the first header byte is written.
        status = buffer.l();

        buffer.putRawBytes(PROTOCOL_ID);
        // The fields written below add up to 64 bytes: 4+2+2+4+2+2+4+4+8+8+8+16.
        buffer.putUInt16(64); // StructureSize (2 bytes)

        writeDialectResponse(buffer);
        writeTreeConnectFlags(buffer);

        // Command (2 bytes)
        buffer.putUInt16(command.getCode());

        writeRequestBody(buffer);
        buffer.putUInt32(flags);

        buffer.putUInt32(nextCommandOffset);
        buffer.putLong(messageId);

        if (EnumWithValueUtils.Checks.hasFlag(flags, Smb2Flags.SMB2_FLAGS_ASYNC_COMMAND)) {
            // Async command, so write the AsyncId
            buffer.putLong(asyncId);
        } else {
            buffer.putReserved4(); // Reserved
            buffer.putUInt32(treeId);
        }

        buffer.putLong(sessionId);
        // The signature slot is written as 16 zero bytes, whatever the signature field holds.
        buffer.putRawBytes(ZERO_SIGNATURE);
    }

    public Smb2Command getCommand() {
        return command;
    }

    public void setDialect(Session2 dialect) {
        this.dialect = dialect;
    }

    public void setCommand(Smb2Command command) {
        this.command = command;
    }

    public void setAsyncId(long asyncId) {
        this.asyncId = asyncId;
    }

    public void setCreditRequest(int creditRequest) {
        this.creditRequest = creditRequest;
    }

    public void setCreditCharge(int creditCharge) {
        this.creditCharge = creditCharge;
    }

    public boolean hasFlag(Smb2Flags serverToRedirect) {
        return EnumWithValueUtils.Checks.hasFlag(flags, serverToRedirect);
    }

    public void addFlag(Smb2Flags asyncCommand) {
        // ORs the flag's value in, so adding the same flag twice leaves flags unchanged; no method
        // here clears a flag.
        this.flags |= asyncCommand.getValue();
    }

    public int getCreditResponse() {
        return creditResponse;
    }

    public void setNextCommandOffset(int NextCommand) {
        this.remainingLength = NextCommand;
    }

    public long getAsyncId() {
        return asyncId;
    }

    public long getSessionId() {
        return sessionId;
    }
}
