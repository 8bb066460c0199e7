/*
 * Contract for an AES-GCM cipher: initialise it with a mode, key and GCM parameters, feed
 * associated data, then update or decrypt byte ranges.
 */
package unnamed;

import javax.crypto.spec.GCMParameterSpec;

public interface AesGcmCipher {
    void init(CipherEngine.Mode mode, byte[] key, GCMParameterSpec param);

    void updateAad(byte[] data, int offset, int length);

    byte[] update(byte[] data, int offset, int length);

    byte[] decrypt(byte[] data, int offset, int length) throws com.hierynomus.security.SecurityException;
}
