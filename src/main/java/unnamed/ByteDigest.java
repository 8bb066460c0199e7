/*
 * Incremental hashing contract: bytes go in through the update methods, and the digest comes out
 * through digest.
 */
package unnamed;

public interface ByteDigest {
    int digest(byte[] out, int offset);

    int getDigestLength();

    void reset(DigestParameters parameters);

    void update(byte[] input, int offset, int length);

    void updateByte(byte b);
}
