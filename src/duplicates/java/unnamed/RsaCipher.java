/*
 * Builds RSA encryptors and decryptors that share one transformation and an optional provider, and
 * parses encoded RSA keys through a shared KeyParser. Each create call gets a fresh Cipher for
 * "RSA/None/" plus the padding, initialises it once in the requested mode, and hands cipher and
 * key to a wrapper that initialises it again for each call. Checked JCA exceptions are rethrown
 * unwrapped through sneakyThrow, so callers get NoSuchAlgorithmException, InvalidKeyException and
 * the like without a throws clause.
 */
package unnamed;

import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaCipher {

    /**
     * KeyParser holds no state, so this single shared instance can serve every caller.
     */
    public static final KeyParser factory = new KeyParser();

    public final String transformation;
    public final String provider;
    public final String encoding;

    /**
     * @param padding   padding scheme appended to {@code "RSA/None/"}
     * @param provider  The name of the JCA provider to use, or null for the default.
     * @param encoding  The encoding to use, may be null.
     */
    public RsaCipher(String padding,
                     String provider,
                     String encoding) {
        // For example, padding "PKCS1Padding" gives the transformation "RSA/None/PKCS1Padding".
        this.transformation = "RSA/None/" + padding;

        this.provider = provider;
        this.encoding = encoding;
    }

    public StringDecrypter createDecryptor(Key key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }

        try {
            Cipher cipher;
            // A null provider picks the highest-priority installed provider that supports the
            // transformation; a named provider that isn't installed makes getInstance throw
            // NoSuchProviderException, which is rethrown below.
            if (provider != null) {
                cipher = Cipher.getInstance(transformation, provider);
            } else {
                cipher = Cipher.getInstance(transformation);
            }

            // Initialising here makes an unusable key fail when the decryptor is created rather
            // than on its first use.
            cipher.init(Cipher.DECRYPT_MODE, key);

            return new RsaDecryptor(cipher, key);

        } catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's return
            // check.
            throw sneakyThrow(e);
        }
    }

    public Base64Encryptor createEncryptor(Key key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }

        try {
            Cipher cipher;
            if (provider != null) {
                cipher = Cipher.getInstance(transformation, provider);
            } else {
                cipher = Cipher.getInstance(transformation);
            }

            cipher.init(Cipher.ENCRYPT_MODE, key);

            return new RsaEncryptor(cipher, key);

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /** Rethrows any throwable, checked ones included, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no throws clause is needed, and
        // the erased cast can't fail at runtime.
        throw (T) thrown;
    }

    public final static class KeyParser {

        public KeyParser() {
        }

        /**
         * Expects a PKCS#8 DER encoding; malformed bytes raise InvalidKeySpecException, rethrown
         * unwrapped. The cast holds because the RSA KeyFactory yields RSA keys.
         */
        public RSAPrivateKey parsePrivateKey(byte[] keyEncoded) {
            try {
                PrivateKey key = KeyFactory
                        .getInstance("RSA")
                        .generatePrivate(new PKCS8EncodedKeySpec(keyEncoded));
                return (RSAPrivateKey) key;
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        /**
         * Expects an X.509 SubjectPublicKeyInfo DER encoding; failures surface the same way as in
         * parsePrivateKey.
         */
        public RSAPublicKey parsePublicKey(byte[] keyEncoded) {
            try {
                PublicKey key = KeyFactory
                        .getInstance("RSA")
                        .generatePublic(new X509EncodedKeySpec(keyEncoded));

                return (RSAPublicKey) key;
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

    }

}
