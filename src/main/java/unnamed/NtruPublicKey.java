/*
 * Holds key byte arrays f, g and h plus an optional encoded public key. getPublicKey returns the
 * stored encoding when it is present and non-empty; otherwise computePublicKey decodes f and g,
 * inverts f against g to get h, and packs h into the encoding.
 */
package unnamed;

public class NtruPublicKey extends KeyBase {
    public final byte[] f;
    public final byte[] g;
    public final byte[] h;
    public final byte[] cachedPublicKey;

    public NtruPublicKey(KeyParams encParams, byte[] f, byte[] g, byte[] h, byte[] cachedH)
    {
        super(true, encParams);
        this.f = ByteArrays.copy(f);
        this.g = ByteArrays.copy(g);
        this.h = ByteArrays.copy(h);
        this.cachedPublicKey = ByteArrays.copy(cachedH);
    }

    public byte[] getG() {
        return ByteArrays.copy(this.g);
    }

    public byte[] getPublicKey() {
        // A null or zero-length stored encoding both fall through to computing it again.
        return this.cachedPublicKey != null && this.cachedPublicKey.length != 0 ? ByteArrays.copy(this.cachedPublicKey) : this.computePublicKey();
    }

    public byte[] getH() {
        return ByteArrays.copy(this.h);
    }

    public byte[] getF() {
        return ByteArrays.copy(this.f);
    }

    // Recomputes the encoded public key from f and g
    public final byte[] computePublicKey() {
        int n = this.getParameters().getLogN();
        // With n = 9, N = 512 coefficients per polynomial.
        int N = 1 << n;
        byte term1 = PolyCodec.emptyBytes[n];
        byte[] fPoly = new byte[N];
        byte[] gPoly = new byte[N];
        int fTablePos = PolyCodec.unpackTable(fPoly, n, term1, this.f, 0, this.f.length);
        // A position of 0 from unpackTable marks a decode failure. If KeyErrors.fail returns, the
        // caller gets null.
        if (fTablePos == 0) {
            KeyErrors.fail("unable to decode f");
            return null;
        }

        int gTablePos = PolyCodec.unpackTable(gPoly, n, term1, this.g, 0, this.g.length);
        if (gTablePos == 0) {
            KeyErrors.fail("unable to decode g");
            return null;
        }

        short[] h = new short[N];
        short[] invF = new short[N];
        // Fills h and uses invF as working space; a 0 result means f had no inverse and no key can
        // be built.
        int invertResult = PolyMath.invertMod(h, 0, fPoly, gPoly, n, invF, 0);
        if (invertResult == 0) {
            KeyErrors.fail("unable to recover public key: f not invertible mod q");
            return null;
        }

        // Fourteen bits per coefficient: for N = 512, 512 * 14 / 8 = 896 bytes.
        int packedBytes = N * 14 / 8;
        byte[] publicKey = new byte[packedBytes + 1];
        int bytesPacked = PolyCodec.packTable(publicKey, packedBytes, h, n);
        if (bytesPacked != packedBytes) {
            KeyErrors.fail("public key encoding failed");
            return null;
        }

        // The buffer has one extra byte at index 0; the copy skips it and returns exactly the
        // packedBytes bytes after it.
        return ByteArrays.copyRange(publicKey, 1, 1 + packedBytes);
    }
}
