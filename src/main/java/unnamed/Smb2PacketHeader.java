/*
 * Holds the fields of an SMB2-style packet header that starts with MAGIC and moves them to and
 * from buffers. writeTo records the start position in status, then writes the magic, the session
 * id, the signature padded to 16 bytes, credits, a reserved short, a fixed value of 1 and the
 * message id. write(Buffer) reads the same leading fields back, stopping on a bad magic, and also
 * fills flags and treeId. getReadPosition returns status and getWritePosition returns treeId.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

import java.util.Arrays;

public class Smb2PacketHeader implements BufferWriter2 {
    /**
     * SMB Packet magic.
     */
    public static final byte[] MAGIC = new byte[]{(byte) 0xFD, 'S', 'M', 'B'};

    public int flags;

    public int status;

    public int treeId;

    public byte[] sessionId;

    public byte[] signature;

    public int credits;

    public long messageId;

    public Smb2PacketHeader() {
    }

    /**
     * The session id starts as 16 zero bytes, the same length that write reads back.
     */
    public Smb2PacketHeader(byte[] signature, int credits, long messageId) {
        sessionId = new byte[16];
        this.signature = signature;
        this.credits = credits;
        this.messageId = messageId;
    }

    /**
     * Arrays.equals needs the same length and contents, so only an exact 4-byte match is accepted.
     */
    public static boolean isValidMagic(byte[] magicBytes) {
        return Arrays.equals(MAGIC, magicBytes);
    }

    public byte[] getSessionId() {
        return sessionId;
    }

    public int getFlags() {
        return flags;
    }

    public void setSessionId(byte[] sessionId) {
        this.sessionId = sessionId;
    }

    public void writeTo(ByteSource4 byteSource4) {
        // The position is taken before any byte is written, so getReadPosition later reports where
        // this header starts.
        status = byteSource4.position();
        byteSource4.putBytes(MAGIC);
        byteSource4.putBytes(sessionId);
        byteSource4.putBytes(signature);
        // The signature field always spans 16 bytes; for example, an 8-byte signature is followed
        // by 8 zero bytes.
        byteSource4.putZeros(0x10 - signature.length);
        byteSource4.putUInt32(credits);
        byteSource4.putReservedShort();
        byteSource4.putUInt16(0x1);
        byteSource4.putUInt64(messageId);
    }

    public byte[] getSignature() {
        return signature;
    }

    @Override
    public void write(Buffer<?> buffer) {
        this.status = buffer.i();
        byte[] magic = buffer.transient__2(4);
        // If the first four bytes are not MAGIC, parsing stops with "Could not find SMB2 Packet
        // header" before any other field is assigned.
        ArrayChecks.requireEqual(magic, MAGIC, "Could not find SMB2 Packet header");
        // The reads follow the field order in the header, so reordering them would put bytes into
        // the wrong fields.
        this.sessionId = buffer.transient__2(16);
        this.signature = buffer.transient__2(16);
        this.credits = buffer.f();
        buffer.k(2);
        this.flags = buffer.synchronized__2();
        this.messageId = buffer.abstract__2();
        this.treeId = buffer.l();
    }

    public int getCredits() {
        return credits;
    }

    @Override
    public int getReadPosition() {
        return status;
    }

    public long getMessageId() {
        return messageId;
    }

    @Override
    public int getWritePosition() {
        return treeId;
    }
}
