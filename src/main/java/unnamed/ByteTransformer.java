/*
 * Contract for a byte transformer: initialize with a direction flag and parameters, then transform
 * array ranges into output.
 */
package unnamed;

public interface ByteTransformer {
    void initialize(boolean forEncryption, CipherParams params);

    void reset();

    int transform(byte[] input, int inputOffset, int length, byte[] output, int outputOffset);
}
