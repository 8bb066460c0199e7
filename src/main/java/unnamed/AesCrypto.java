/*
 * Wraps one AES key and an "AES/mode/padding" transformation and hands out encrypt and decrypt
 * objects, each built around its own Cipher. The encryptor initialises its cipher again on every
 * call, so modes that use an IV get a new one each time, and it puts that IV in front of the
 * output. The decryptor reads the same number of leading bytes back as the IV. Calls on one
 * returned object are serialised by locking its cipher. The companion makes random salts and
 * derives key bytes from a password with PBKDF2, and the key is as long as the salt.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AesCrypto {
    public static final Companion Companion = new Companion(null);
    public final SecretKeySpec keySpec;
    public final String transformation;

    /**
     * The key length is not checked here. A length AES does not accept, such as 20 bytes, fails
     * later when createEncryptor or createDecryptor initialises a cipher.
     */
    public AesCrypto(String mode, String padding, byte[] key) {
        mode.getClass();
        padding.getClass();
        key.getClass();
        this.transformation = "AES/" + mode + "/" + padding;
        this.keySpec = new SecretKeySpec(key, "AES");
    }

    public final Base64Encryptor createEncryptor() {
        final Cipher cipher;
        try {
            cipher = Cipher.getInstance(this.transformation);
            // Initialising here makes a bad transformation or key fail when the encryptor is
            // created, not on the first encrypt.
            cipher.init(Cipher.ENCRYPT_MODE, this.keySpec);
        } catch (GeneralSecurityException e) {
            throw sneakyThrow(e);
        }
        return new Base64Encryptor() {
            @Override
            public byte[] encrypt(byte[] input) {
                byte[] doFinal;
                input.getClass();
                synchronized (cipher) {

                    try {
                        // Initialising again on each call draws a new IV for modes that use one,
                        // instead of keeping the IV from the previous call.
                        cipher.init(Cipher.ENCRYPT_MODE, AesCrypto.this.keySpec);
                        byte[] iv = cipher.getIV();
                        doFinal = cipher.doFinal(input);
                        // Modes that use an IV get it written in front of the ciphertext.
                        if (iv != null) {
                            // Example: CBC with a 16-byte IV and 32 bytes of ciphertext gives 48
                            // bytes, with the IV in bytes 0 to 15. ECB has no IV, so the
                            // ciphertext is returned alone.
                            byte[] out = new byte[iv.length + doFinal.length];
                            System.arraycopy(iv, 0, out, 0, iv.length);
                            System.arraycopy(doFinal, 0, out, iv.length, doFinal.length);
                            doFinal = out;
                        }
                    } catch (GeneralSecurityException e) {
                        throw sneakyThrow(e);
                    }
                }
                return doFinal;
            }
        };
    }

    public final StringDecrypter createDecryptor() {
        final Cipher cipher;
        final int ivLength;
        try {
            cipher = Cipher.getInstance(this.transformation);
            // Initialising in encrypt mode first shows whether the mode uses an IV and its length.
            cipher.init(Cipher.ENCRYPT_MODE, this.keySpec);
            // ECB gives 0 and CBC gives 16. The decrypt path below is chosen from this value.
            ivLength = cipher.getIV() == null ? 0 : cipher.getIV().length;
            if (ivLength == 0) {
                cipher.init(Cipher.DECRYPT_MODE, this.keySpec);
            } else {
                // Initialising in decrypt mode here makes an unusable key or transformation fail
                // at creation. Each decrypt call initialises again with the IV taken from its
                // input.
                cipher.init(Cipher.DECRYPT_MODE, this.keySpec, new IvParameterSpec(new byte[ivLength]));
            }
        } catch (GeneralSecurityException e) {
            throw sneakyThrow(e);
        }
        return new StringDecrypter() {
            @Override
            public byte[] decrypt(byte[] input) {
                byte[] doFinal;
                input.getClass();
                synchronized (cipher) {

                    try {
                        if (ivLength == 0) {
                            // Without an IV the whole input is ciphertext.
                            cipher.init(Cipher.DECRYPT_MODE, AesCrypto.this.keySpec);
                            doFinal = cipher.doFinal(input);
                        } else {
                            // The IV is read from the front of the input.
                            cipher.init(Cipher.DECRYPT_MODE, AesCrypto.this.keySpec, new IvParameterSpec(input, 0, ivLength));
                            // Only the bytes after the IV are decrypted, so a 48-byte CBC input
                            // decrypts bytes 16 to 47. Input shorter than ivLength makes
                            // IvParameterSpec throw IllegalArgumentException, which the catch here
                            // does not handle.
                            doFinal = cipher.doFinal(input, ivLength, input.length - ivLength);
                        }
                    } catch (GeneralSecurityException e) {
                        throw sneakyThrow(e);
                    }
                }
                return doFinal;
            }
        };
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write "throw sneakyThrow(e)", so the
        // compiler treats the branch as ending; the method itself never returns.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Bit 1 of mask set means 256 bits, which is 32 bytes.
         */
        public static byte[] randomBytesDefault(Companion companion, int bitLength, int mask, Object handler) {
            // With bit 1 set the result is 256 / 8 = 32 bytes.
            if ((mask & 1) != 0) {
                bitLength = 256;
            }
            return companion.randomBytes(bitLength);
        }

        public final byte[] randomBytes(int bitLength) {
            // A bit length that is not a multiple of 8 is truncated, so 100 gives 12 bytes. A
            // negative length throws NegativeArraySizeException.
            byte[] salt = new byte[bitLength / 8];
            new SecureRandom().nextBytes(salt);
            return salt;
        }

        /**
         * Bit 4 of mask sets 1000 iterations and bit 8 sets PBKDF2WithHmacSHA1.
         */
        public static byte[] deriveKeyDefault(Companion companion, String password, byte[] salt, int iterations, String algorithm, int mask, Object handler) {
            if ((mask & 4) != 0) {
                iterations = 1000;
            }
            if ((mask & 8) != 0) {
                algorithm = "PBKDF2WithHmacSHA1";
            }
            return companion.deriveKey(password, salt, iterations, algorithm);
        }

        public final byte[] deriveKey(String password, byte[] salt, int iterations, String algorithm) {
            password.getClass();
            salt.getClass();
            algorithm.getClass();

            try {
                // The key length in bits is salt.length times 8, so a 16-byte salt gives a 128-bit
                // key and a 32-byte salt gives a 256-bit key.
                PBEKeySpec pBEKeySpec = new PBEKeySpec(Objects.requireNonNull(password.toCharArray()), salt, iterations, salt.length << 3);
                SecretKeyFactory instance = SecretKeyFactory.getInstance(algorithm);
                return instance.generateSecret(pBEKeySpec).getEncoded();
            } catch (GeneralSecurityException e) {
                throw sneakyThrow(e);
            }
        }
    }
}
