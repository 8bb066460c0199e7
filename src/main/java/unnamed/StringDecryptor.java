package unnamed;

import java.nio.charset.Charset;

public interface StringDecryptor {
    byte[] decrypt(byte[] data);

    // Decodes the encoded text, decrypts it and reads the result in the given charset
    default String decryptToString(String ciphertext, Charset charset) {
        // The charset must match the text's encoding before encryption. Decryption works on the
        // decoded bytes.
        return new String(decrypt(StringUtils4.decodeBase64$default(ciphertext, 0, 1, null)), charset);
    }
}
