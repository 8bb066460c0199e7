package unnamed;

public final class TreeDigestParams
{
    /**
     * The wrapped tree digest object id.
     */
    public final ObjectId treeDigest;

    /**
     * Size of the wrapped tree digest in bytes.
     */
    public final int digestSize;

    /**
     * Block size, always 16.
     */
    public final int blockSize;

    /**
     * The number of segments covering the digest bits.
     */
    public final int segmentCount;

    /**
     * The number of trailing segments, derived from the segment count.
     */
    public final int paddingCount;

    /**
     * The sum of segment and padding counts.
     */
    public final int totalLength;

    /**
     * The tree digest OID.
     */
    public final Sized2 oid;

    /**
     * Creates parameters using the digest size of the given tree digest.
     *
     * @param treeDigest the tree digest object id
     */
    public TreeDigestParams(ObjectId treeDigest)
    {
        this(treeDigest, Compressor.getDigestSize(DigestLookup.getDigest(treeDigest)));
    }

    public TreeDigestParams(ObjectId treeDigest, int digestSize)
    {
        if (treeDigest == null) {
            NullChecks.fail("treeDigest == null");
            throw null;
        }
        this.treeDigest = treeDigest;
        this.digestSize = digestSize;
        this.blockSize = 16;
        this.segmentCount = (int)Math.ceil(((double)(this.digestSize << 3)) / Compressor.log2(this.blockSize));
        this.paddingCount = (int)Math.floor(Compressor.log2((this.blockSize - 1) * this.segmentCount) / Compressor.log2(this.blockSize)) + 1;
        this.totalLength = this.segmentCount + this.paddingCount;
        String algorithmName = DigestLookup.getDigestName(treeDigest);
        oid = TreeDigestOids.lookup(algorithmName, this.digestSize, this.blockSize, this.totalLength);
        if (oid == null) {
            Failures3.fail("cannot find OID for digest algorithm: ", algorithmName);
            throw null;
        }
    }

    public int getBlockSize() {
        return blockSize;
    }

    public int getTotalLength() {
        return totalLength;
    }

    public ObjectId getTreeDigest() {
        return treeDigest;
    }

    public int getDigestSize() {
        return digestSize;
    }
}
