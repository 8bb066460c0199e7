/*
 * Holds the size constants of one ML-KEM parameter set, chosen by k, plus the IndCpaScheme built
 * from them, and the SHA3 helpers used to hash keys. The constructor must set every size before
 * creating IndCpaScheme because that scheme receives this object. splitDecapsKey derives a key
 * pair and splits it into its parts, and encodeEncapsulationKey checks the internal hash of a full
 * encoded private key.
 */
package unnamed;

public class MlKemParameters
{
    public final int k;
    public final int eta1;
    public final int polyCompressedBytes;
    public final int polyVecBytes;
    public final int indCpaPublicKeyBytes;
    public final int indCpaPrivateKeyBytes;
    public final int polyVecCompressedBytes;
    public final int ciphertextBytes;
    public final int privateKeyBytes;
    public final IndCpaScheme indCpa;
    
    public MlKemParameters(final int k) {
        this.k = k;
        int n;
        // Only k of 2, 3 or 4 is accepted; any other value goes to failArgument.
        if (k != 2) {
            if (k != 3) {
                if (k != 4) {
                    Preconditions6.failArgument("K: ", k, " is not supported for ML-KEM");
                    throw null;
                }
                this.eta1 = 2;
                this.polyCompressedBytes = 160;
                n = 11;
            }
            else {
                this.eta1 = 2;
                this.polyCompressedBytes = 128;
                n = 10;
            }
        }
        else {
            this.eta1 = 3;
            this.polyCompressedBytes = 128;
            n = 10;
        }
        // n is the compression width chosen above; for k=3 this is 10*32*3 = 960 bytes.
        this.polyVecCompressedBytes = n * 32 * k;
        this.polyVecBytes = 384 * k;
        this.indCpaPublicKeyBytes = this.polyVecBytes + 32;
        this.indCpaPrivateKeyBytes = this.polyVecBytes;
        // The added amount equals polyCompressedBytes, so for k=3 the ciphertext is 960 + 128 =
        // 1088 bytes, and for k=4 it is 1408 + 160 = 1568.
        this.ciphertextBytes = this.polyVecCompressedBytes + ((n == 11) ? 160 : 128);
        // For k=3: 1152 private bytes, 1184 public bytes and 64 more give 2400 bytes.
        this.privateKeyBytes = this.indCpaPrivateKeyBytes + this.indCpaPublicKeyBytes + 64;
        this.indCpa = new IndCpaScheme(this);
    }
    
    public int getPolyVecBytes() {
        return this.polyVecBytes;
    }
    
    public int getEta1() {
        return this.eta1;
    }
    
    public int getPublicKeyBytes() {
        return this.getIndCpaPublicKeyBytes();
    }
    
    public int getIndCpaPublicKeyBytes() {
        return this.indCpaPublicKeyBytes;
    }
    
    /**
     * Hashes the whole input with a 512-bit SHA3 instance, so array2 needs 64 bytes from offset 0.
     */
    public static void hashG(final byte[] array, final byte[] array2) {
        absorb(new Sha3Hasher(512), array, 0, array.length, array2, 0);
    }
    
    /**
     * Hashes n2 bytes starting at offset n with a 256-bit SHA3 instance and writes 32 bytes into
     * array2 at n3.
     */
    public static void hashH(final byte[] array, final int n, final int n2, final byte[] array2, final int n3) {
        absorb(new Sha3Hasher(256), array, n, n2, array2, n3);
    }
    
    /**
     * A fresh hasher is passed in by each caller, so no hash state is shared between calls.
     */
    public static void absorb(final Sha3Hasher hasher, final byte[] array, final int n, final int n2, final byte[] array2, final int n3) {
        hasher.update(array, n, n2);
        hasher.finish(array2, n3);
    }
    
    /**
     * True only when indexOfInvalid finds no offending position and reports a negative index.
     */
    public boolean isCiphertextValid(final byte[] array) {
        return CoefficientCheck.indexOfInvalid(this, array) < 0;
    }
    
    public int getIndCpaPrivateKeyBytes() {
        return this.indCpaPrivateKeyBytes;
    }
    
    public boolean encodeEncapsulationKey(final byte[] array) {
        final int n = 384 * this.getK();
        final int n2 = 768 * this.getK();
        // The full encoding must be 768k+96 bytes, for example 1632 for k=2.
        if (n2 + 96 != array.length) {
            ArgumentChecks.fail("'encoding' has invalid length");
            return false;
        }
        // The stored hash of the embedded public key must match
        final byte[] array2 = new byte[32];
        // The length argument is n+32, so for k=2 this hashes 800 bytes from offset 768 and
        // compares them with the 32 bytes at offset 1568.
        hashH(array, n, n + array2.length, array2, 0);
        return ByteUtils4.regionEquals(array2.length, array2, 0, array, n2 + 32);
    }
    
    public int getK() {
        return this.k;
    }
    
    /**
     * Expects generateKeyPair to return the public key at index 0 and the private key at index 1.
     * The result holds, in order: the public key without its last 32 bytes, those 32 bytes, the
     * private key, the SHA3-256 hash of the public key, array2 itself, and array followed by
     * array2.
     */
    public byte[][] splitDecapsKey(final byte[] array, final byte[] array2) {
        final byte[][] keyPair = this.indCpa.generateKeyPair(array);
        final byte[][] array3 = new byte[6][];
        final byte[] array4 = new byte[this.indCpaPrivateKeyBytes];
        System.arraycopy(keyPair[1], 0, array4, 0, this.indCpaPrivateKeyBytes);
        final byte[] array5 = new byte[32];
        hashH(keyPair[0], 0, keyPair[0].length, array5, 0);
        final byte[] array6 = new byte[this.indCpaPublicKeyBytes];
        System.arraycopy(keyPair[0], 0, array6, 0, this.indCpaPublicKeyBytes);
        array3[0] = ByteUtils4.copyOfRange(array6, 0, this.indCpaPublicKeyBytes - 32);
        array3[1] = ByteUtils4.copyOfRange(array6, this.indCpaPublicKeyBytes - 32, this.indCpaPublicKeyBytes);
        array3[2] = array4;
        array3[3] = array5;
        array3[4] = array2;
        array3[5] = ByteUtils4.concatenate(array, array2);
        return array3;
    }
}
