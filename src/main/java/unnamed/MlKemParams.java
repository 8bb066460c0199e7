/*
 * Derives the byte sizes of ML-KEM keys and ciphertexts from the rank k (2, 3 or 4) and wraps SHA3
 * hashing for them. The constructor fills every size field before handing itself to MatrixKeyGen.
 * The key checks and splitDecapsulationKey then rely on those sizes. isValidDecapsulationKey and
 * splitDecapsulationKey both hash with SHA3-256 through hashInto.
 */
package unnamed;

public class MlKemParams {
    public final int eta1;
    public final int rank;
    public final MatrixKeyGen codec;
    public final int ciphertextLength;
    public final int compressBits;
    public final int polyVectorBytes;
    public final int publicKeyLength;
    public final int secretKeyLength;
    public final int secretVectorBytes;
    public final int uBytes;

    public MlKemParams(int k) {
        int publicKeyLength;
        // k = 2, 3, 4
        this.rank = k;
        int eta2 = 2;
        int compressBits = 128;
        switch (k) {
            // ML-KEM parameter sets
            case 2: // 512
                eta2 = 3;
                publicKeyLength = 10;
                break;
            case 3: // 768
                publicKeyLength = 10;
                break;
            case 4: // 1024
                publicKeyLength = 11;
                compressBits = 160;
                break;
            default:
            ArgumentErrors.raise("K: ", k, " is not supported for ML-KEM");
            // Ends this branch so the compiler sees publicKeyLength as assigned on every path
            // below; if control ever got here, it would throw NullPointerException.
            throw null;
        }

        // For k = 3 this gives 32 * 3 * 10 = 960, and adding compressBits 128 gives a ciphertext
        // length of 1088; for k = 4 it gives 32 * 4 * 11 = 1408, plus 160 = 1568.
        int uBytes = 32 * k * publicKeyLength;
        this.uBytes = uBytes;
        int polyVectorBytes = 384 * k;
        this.polyVectorBytes = polyVectorBytes;
        // The public key is the encoded vector plus 32 bytes, for example 1152 + 32 = 1184 for k =
        // 3.
        int publicKeyLength2 = polyVectorBytes + 32;
        this.publicKeyLength = publicKeyLength2;
        int secretVectorBytes = polyVectorBytes;
        this.secretVectorBytes = secretVectorBytes;
        this.compressBits = compressBits;
        this.ciphertextLength = uBytes + compressBits;
        // eta1 is 3 only for k = 2; for 3 and 4 it keeps the default of 2.
        this.eta1 = eta2;
        // For k = 3 the secret key length is 1152 + 1184 + 64 = 2400.
        this.secretKeyLength = secretVectorBytes + publicKeyLength2 + 64;
        // MatrixKeyGen receives this only after all size fields are set, so any size it reads is
        // already final.
        this.codec = new MatrixKeyGen(this);
    }

    public static void hash512(byte[] input, byte[] output) {
        hashInto(new Sha3Digest(512), input, 0, input.length, output, 0);
    }

    public static void hash256(byte[] input, int off, int len, byte[] output, int outOff) {
        hashInto(new Sha3Digest(256), input, off, len, output, outOff);
    }

    /**
     * Feeds len bytes from off into the digest, then finalises it into output starting at outOff;
     * output must have room for the digest from that offset.
     */
    public static void hashInto(Sha3Digest digest, byte[] input, int off, int len, byte[] output, int outOff) {
        digest.update(input, off, len);
        digest.doFinal(output, outOff);
    }

    public int getPolyVectorBytes() {
        return this.polyVectorBytes;
    }

    public int getEta1() {
        return this.eta1;
    }

    public int getEncapsulationKeyLength() {
        return getPublicKeyLength();
    }

    public int getPublicKeyLength() {
        return this.publicKeyLength;
    }

    public boolean isValidEncapsulationKey(byte[] encoding) {
        // A negative folded result counts as valid; any value of zero or above rejects the
        // encoding.
        return StateArray.foldFlags(this, encoding) < 0;
    }

    public int getSecretVectorBytes() {
        return this.secretVectorBytes;
    }

    public boolean isValidDecapsulationKey(byte[] encoding) {
        int k = getRank();
        int rank = k * 384;
        int bytes = k * 768;
        // The only accepted length is 768k + 96, which for k = 3 is 2400, the same as
        // secretKeyLength.
        if (bytes + 96 == encoding.length) {
            byte[] digest = new byte[32];
            // h (ek, digest)
            hash256(encoding, rank, rank + 32, digest, 0);

            int dgstOut = bytes + 32;
            // Compares 32 bytes in constant time against the hash stored at offset 768k + 32,
            // which is 2336 for k = 3.
            return ByteArrays.constantTimeEquals(32, digest, 0, encoding, dgstOut);
        }
        // A wrong length goes to Errors2.fail; the false below is returned only if that call
        // returns.
        Errors2.fail("'encoding' has invalid length");
        return false;
    }

    public int getRank() {
        return this.rank;
    }

    /**
     * Builds six parts from the keys that codec derives from d: the public key without and then
     * with only its last 32 bytes, the secret vector, the SHA3-256 hash of derived key 0, z, and d
     * followed by z.
     */
    public byte[][] splitDecapsulationKey(byte[] d, byte[] z) {
        byte[][] deriveKeys = this.codec.deriveKeys(d);
        byte[][] parts = new byte[6][];
        int secretVectorBytes = this.secretVectorBytes;
        byte[] secretVector = new byte[secretVectorBytes];
        System.arraycopy(deriveKeys[1], 0, secretVector, 0, secretVectorBytes);
        byte[] digest = new byte[32];
        byte[] keypkh = deriveKeys[0];
        hash256(keypkh, 0, keypkh.length, digest, 0);
        int publicKeyLength = this.publicKeyLength;
        byte[] publicKey = new byte[publicKeyLength];
        System.arraycopy(deriveKeys[0], 0, publicKey, 0, publicKeyLength);
        // Splits off the trailing 32 bytes of the public key; for k = 3, part 0 is bytes 0 to 1152
        // and part 1 is bytes 1152 to 1184.
        int off = publicKeyLength - 32;
        parts[0] = ByteArrays.copyOfRange(publicKey, 0, off);
        parts[1] = ByteArrays.copyOfRange(publicKey, off, publicKeyLength);
        parts[2] = secretVector;
        parts[3] = digest;
        parts[4] = z;
        parts[5] = ByteArrays.concatenate(d, z);
        return parts;
    }
}
