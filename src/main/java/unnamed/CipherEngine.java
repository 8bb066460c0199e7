/*
 * Cipher contract: the cipher is initialised for one direction, takes additional authenticated
 * data and payload bytes, and finishes with doFinal, which may throw InvalidCipherTextException.
 */
package unnamed;

import org.bouncycastle.crypto.InvalidCipherTextException;

public interface CipherEngine
{
    void init(boolean forEncryption, KeyedSource params);

    int getOutputSize(int inputLen);

    int getUpdateOutputSize(int inputLen);

    void processAad(byte[] input, int inOff, int len);

    int processBytes(byte[] input, int inOff, int len, byte[] output, int outOff);

    int doFinal(byte[] output, int outOff) throws InvalidCipherTextException;
}
