/*
 * Holds a header, version, body and optional trailer; the three-argument constructor passes a null
 * trailer, and both byte arrays pass through ArrayUtil.copyOf when stored and again when read.
 */
package unnamed;

public class Packet2 implements Packet {
    /**
     * Public and non-final, so callers can replace these fields directly and skip the copyOf
     * calls.
     */
    public PacketHeader header;
    public byte[] body;
    public int version;
    public byte[] trailer;

    public Packet2(PacketHeader header,
                   int version,
                   byte[] body) {
        this(header, version, body, null);
    }

    public Packet2(PacketHeader header,
                   int version,
                   byte[] body,
                   byte[] trailer) {
        this.header = header;
        this.body = ArrayUtil.copyOf(body);
        this.version = version;
        this.trailer = ArrayUtil.copyOf(trailer);
    }

    public byte[] getBody() {
        return ArrayUtil.copyOf(body);
    }

    public byte[] getTrailer() {
        return ArrayUtil.copyOf(trailer);
    }

    public PacketHeader getHeader() {
        return header;
    }

    public int getVersion() {
        return version;
    }
}
