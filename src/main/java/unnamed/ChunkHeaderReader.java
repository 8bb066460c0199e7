package unnamed;

public class ChunkHeaderReader extends SmbMessage2 {
    public int version;
    public FileId header;
    public byte[] secondaryData;
    public byte[] primaryData;


    @Override
    public void readBody(SmbWriteBuffer gf) {
        gf.skip(2);
        gf.skip(2);
        version = gf.readUnsignedShort();
        header =FileId.read(gf);

        int primaryOffset = gf.readUnsignedShort();
        int primaryLength = gf.readUnsignedShort();
        int secondaryOffset = gf.readUnsignedShort();
        int secondaryLength = gf.readUnsignedShort();

        gf.skip(4);
        gf.skip(4);

        // A zero length leaves the field null rather than an empty array. Offsets are passed to
        // seek exactly as read, so they are positions in this buffer, and the secondary block may
        // sit before the primary one.
        if (primaryLength > 0) {
            gf.seek(primaryOffset);
            primaryData = gf.readBytes(primaryLength);
        }

        if (secondaryLength > 0) {
            gf.seek(secondaryOffset);
            secondaryData = gf.readBytes(secondaryLength);
        }
    }

    // =========================
    // Accessors
    // =========================


    public byte[] getSecondaryData() { return secondaryData; }

}
