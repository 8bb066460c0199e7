/*
 * Passes every hashing call through to an inner Digest, and also carries parameter data, an engine
 * kind, a salt and a set of keys. finishDigest finalizes into a new buffer and then drops the
 * inner digest, so it must be the last call made on the wrapper.
 */
package unnamed;

public class DigestWrapper implements Digest {
    public final EncodedBlock2 params;
    public final TokenKind engine;
    /**
     * The salt and key arrays are stored and returned as the same references the constructor
     * received.
     */
    public final byte[] salt;
    public final byte[][] keys;
    /**
     * Volatile, so other threads see the null that finishDigest writes.
     */
    public volatile Digest digest;
    public final Object pending;

    public DigestWrapper(EncodedBlock2 paramInfo, TokenKind digestEngine, Digest targetDigest, byte[] saltBytes, byte[][] hashedKeys) {
        this.params = paramInfo;
        this.engine = digestEngine;
        this.digest = targetDigest;
        this.salt = saltBytes;
        this.keys = hashedKeys;
        this.pending = null;
    }

    @Override
    public String getAlgorithmName() {
        return this.digest.getAlgorithmName();
    }

    @Override
    public void update(byte[] in, int inOff, int inLen) {
        this.digest.update(in, inOff, inLen);
    }

    public EncodedBlock2 getParams() {
        return this.params;
    }

    public byte[] finishDigest() {
        // The buffer is always 34 bytes long, whatever getDigestSize reports.
        byte[] buf = new byte[34];
        this.digest.doFinal(buf, 0);
        this.digest = null;
        return buf;
    }

    public TokenKind getEngine() {
        return this.engine;
    }

    public byte[] getSalt() {
        return this.salt;
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        return this.digest.doFinal(out, outOff);
    }

    public byte[][] getKeys() {
        return this.keys;
    }

    @Override
    public void updateByte(byte in) {
        this.digest.updateByte(in);
    }

    @Override
    public void reset() {
        this.digest.reset();
    }

    @Override
    public int getDigestSize() {
        return this.digest.getDigestSize();
    }
}
