/*
 * Declares keyed hashing with key and nonce setup, two update operations and fixed block and
 * digest sizes, and Impl backs it with two Sha2Digest states. setKey and setNonce each reset their
 * own state, then feed it the given bytes followed by a two-byte generation number. update passes
 * its arguments to nonceState.output, and update2 passes them to keyState.output.
 */
package unnamed;

public abstract class KeyedHash {
    public abstract void update(byte[] data, int offset, int length);

    public abstract void setKey(byte[] keyBytes, short generationNumber);

    public abstract void update2(byte[] data, int offset, int length);

    public abstract void setNonce(byte[] nonceBytes, short generationNumber);
    /**
     * Value of {@link #blockSize} used in KeyedHash base CTOR
     */
    private static final int K_BLOCK_SIZE = 168;
    /**
     * Value of {@link #digestSize} used in KeyedHash base CTOR
     */
    private static final int K_DIGEST_SIZE = 136;
    
    /**
     * Set once by the constructor; Impl passes 168 and 136.
     */
    public final int blockSize;
    public final int digestSize;
    
    public KeyedHash(int blockSize, int digestSize) {
        this.blockSize = blockSize;
        this.digestSize = digestSize;
    }
    
    public static class Impl extends KeyedHash {
        public final Sha2Digest keyState = new Sha2Digest(128);
        public final Sha2Digest nonceState = new Sha2Digest(256);
        
        public Impl() {
            super(K_BLOCK_SIZE, K_DIGEST_SIZE);
        }
        
        @Override
        public void update(byte[] data, int offset, int length) {
            nonceState.output(data, offset, length);
        }
        
        public final void applyKeyBlock(Sha2Digest hash, byte[] key, short generationNumber) {
            // Reset first so input from any earlier key or nonce is discarded before the new bytes
            // go in.
            hash.reset();
            
            // generation number as two little-endian bytes
            byte[] input = new byte[2];
            // Low byte first: generation 0x0102 gives {0x02, 0x01}, and -1 gives {0xFF, 0xFF},
            // since each cast keeps only the low eight bits.
            input[0] = (byte) generationNumber;
            input[1] = (byte) (generationNumber >> 8);
            hash.update(key, 0, key.length);
            hash.update(input, 0, input.length);
        }
        
        @Override
        public void setKey(byte[] keyBytes, short generationNumber) {
            applyKeyBlock(keyState, keyBytes, generationNumber);
        }
        
        @Override
        public void update2(byte[] data, int offset, int length) {
            keyState.output(data, offset, length);
        }
        
        @Override
        public void setNonce(byte[] nonceBytes, short generationNumber) {
            applyKeyBlock(nonceState, nonceBytes, generationNumber);
        }
    }
}
