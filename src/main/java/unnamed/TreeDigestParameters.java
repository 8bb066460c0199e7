package unnamed;

/**
 * Contains all relevant parameters for the Tree Digest function.
 * <p>
 * The relation between all relevant parameters is given by the following equation:
 * len = len_1 + len_2
 * len_1 =ceiling(8 * n / log2(w))
 * len_2 =floor(log2(len_1 * (w - 1)) / log2(w)) + 1
 * <p>
 *
 */
public final class TreeDigestParameters {

    public final AlgorithmId   treeDigest;
    public final int           digestSize;
    public final int           winternitzW;
    public final int           len1;
    public final int           len2;
    public final int           len;
    public final ObjectIdentifier oid;

    /**
     * Base constructor.
     *
     * @param treeDigest the digest to use.
     */
    public TreeDigestParameters(final AlgorithmId treeDigest)
    {
        this(treeDigest, MathUtils.toInt(DigestUtils.getDigestLength(treeDigest)));
    }

    public TreeDigestParameters(final AlgorithmId treeDigest, final int digestSize)
    {

        if (treeDigest != null) {

            this.treeDigest = treeDigest;
        } else {
            Checks2.throwNull("treeDigest == null");
            throw null;
        }
        this.digestSize = digestSize;

        // w is fixed at 16 for every instance, so log2(w) is 4.
        this.winternitzW = 16;
        // With digestSize 32, len1 = ceil(256 / 4) = 64, len2 = floor(log2(15 * 64) / 4) + 1 =
        // floor(9.9 / 4) + 1 = 3, and len = 67.
        len1 = (int)Math.ceil((double)(8 * digestSize)/MathUtils.log2(winternitzW));
        len2 = (int)Math.floor(MathUtils.log2((winternitzW - 1) * len1) / MathUtils.log2(winternitzW)) + 1;
        len = len1 + len2;

        final String digest = DigestUtils.getName(treeDigest);
        // The OID depends on the digest name, size, w and len; if no OID matches, construction is
        // aborted.
        oid = OidRegistry.lookup(digest, digestSize, winternitzW, len);

        if (oid == null) {
            Indent2.fail ("cannot find OID for digest algorithm: ", digest);
            throw null;
        }
    }

    public int getWinternitzW() {

        return winternitzW;

    }

    public int getLen() {

        return len;
    }

    public AlgorithmId getTreeDigest() {

        return treeDigest;
    }

    public int getDigestSize() {

        return digestSize;
    }
}
