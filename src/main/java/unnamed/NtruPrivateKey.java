/*
 * Holds the f, g and h byte arrays and an encoded public key for an NTRU-style private key, all
 * passed through ByteArrays.copyOf when stored and when read. When no public key was stored,
 * getPublicKey falls back to recoverPublicKey, which decodes f and g, computes h with
 * PolyMath.invert and packs it at 14 bits per coefficient.
 */
package unnamed;

public class NtruPrivateKey extends KeyBase {
    public final byte[] fBytes;
    public final byte[] gBytes;
    public final byte[] hBytes;
    public final byte[] publicKey;

    public NtruPrivateKey(TableParameters params, byte[] f, byte[] g, byte[] h, byte[] publicKey) {
        super(true, params);
        this.fBytes = ByteArrays.copyOf(f);
        this.gBytes = ByteArrays.copyOf(g);
        this.hBytes = ByteArrays.copyOf(h);
        this.publicKey = ByteArrays.copyOf(publicKey);
    }

    public byte[] getG() {
        return ByteArrays.copyOf(this.gBytes);
    }

    public byte[] getPublicKey() {
        // A stored key that is null or has length zero counts as absent and triggers recovery.
        return this.publicKey != null && this.publicKey.length != 0 ? ByteArrays.copyOf(this.publicKey) : this.recoverPublicKey();
    }

    public byte[] getH() {
        return ByteArrays.copyOf(this.hBytes);
    }

    public byte[] getF() {
        return ByteArrays.copyOf(this.fBytes);
    }

    // Rebuilds the encoded public key from f and g when none was stored
    public final byte[] recoverPublicKey() {
        int logN = getParameters().getLogN();
        // The polynomial size is a power of two, e.g. logN 9 gives n = 512 coefficients for each
        // of f, g and h.
        int n = 1 << logN;
        byte bits = BitPacker.LENGTH_TABLE_A[logN];
        byte[] f = new byte[n];
        byte[] g = new byte[n];
        byte[] fBytes = this.fBytes;
        String message;
        // decodeTable signals failure with 0, so each nonzero result moves on to the next step.
        if (BitPacker.decodeTable(f, logN, bits, fBytes, 0, fBytes.length) != 0) {
            byte[] gBytes = this.gBytes;
            if (BitPacker.decodeTable(g, logN, bits, gBytes, 0, gBytes.length) != 0) {
                short[] h = new short[n];
                // The extra short array is scratch space, and a zero result takes the
                // not-invertible branch.
                if (PolyMath.invert(h, 0, f, g, logN, new short[n], 0) != 0) {
                    // Fourteen bits per coefficient, e.g. n = 512 gives 512 * 14 / 8 = 896 bytes,
                    // plus one header byte in the buffer.
                    int publicKeyEncodedLength = n * 14 / 8;
                    int totalLength = publicKeyEncodedLength + 1;
                    byte[] publicKeyEncoded = new byte[totalLength];
                    if (BitPacker.encodeTable(publicKeyEncoded, publicKeyEncodedLength, h, logN) == publicKeyEncodedLength) {
                        // skip the leading header byte
                        return ByteArrays.copyOfRange(publicKeyEncoded, 1, totalLength);
                    }
                    message = "public key encoding failed";
                } else {
                    message = "unable to recover public key: f not invertible mod q";
                }
            } else {
                message = "unable to decode g";
            }
        } else {
            message = "unable to decode f";
        }
        // Every failure path sets message first, and null comes back only if StateErrors.fail
        // returns normally.
        StateErrors.fail(message);
        return null;
    }
}
