/*
 * Block cipher contract: initialise with a direction and parameters, then transform fixed-size
 * blocks between buffers.
 */
package unnamed;

public interface BlockCipher2 {
    void init(boolean forEncryption, CipherParams params);

    String getAlgorithmName();

    int getBlockSize();

    int processBlock(byte[] in, int inOff, byte[] out, int outOff);

    void reset();
}
