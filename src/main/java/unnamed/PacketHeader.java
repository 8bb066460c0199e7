/*
 * Parses a header body and keeps only the value read after four skipped bytes as version; the
 * remaining fields are skipped.
 */
package unnamed;

public class PacketHeader extends Smb2Message {
    public int version;

    @Override
    public void writeBody(ByteSource4 source) {
        source.skip(2);
        source.skip(2);
        version = source.readValue();
        source.skip(4);
        source.skip(2);
        source.skip(2);
    }

    public int getVersion() {
        return version;
    }
}
