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

    public AesCrypto(String mode, String padding, byte[] key) {
        mode.getClass();
        padding.getClass();
        key.getClass();
        // Example: mode "CBC" and padding "PKCS5Padding" give "AES/CBC/PKCS5Padding". The key
        // length is checked only when a cipher is initialised.
        this.transformation = "AES/" + mode + "/" + padding;
        this.keySpec = new SecretKeySpec(key, "AES");
    }

    public final Base64Encryptor createEncryptor() {
        final Cipher cipher;
        try {
            cipher = Cipher.getInstance(this.transformation);
            // Initialising here (mode 1, encrypt) makes a bad transformation or key fail when the
            // encryptor is created, not on first use.
            cipher.init(1, this.keySpec);
        } catch (GeneralSecurityException e) {
            throw sneakyThrow(e);
        }
        return new Base64Encryptor() {
            @Override
            public byte[] encrypt(byte[] input) {
                byte[] doFinal;
                input.getClass();
                Cipher cipher2 = cipher;
                AesCrypto aesCrypto = AesCrypto.this;
                // One Cipher is shared by every call on this encryptor. The lock serialises calls,
                // and the re-init before doFinal resets its state so each input is processed
                // separately.
                synchronized (cipher2) {
                    Cipher cipher3 = cipher;
                    AesCrypto aesCrypto2 = aesCrypto;

                    try {
                        cipher3.init(1, aesCrypto2.keySpec);
                        byte[] iv = cipher3.getIV();
                        doFinal = cipher3.doFinal(input);
                        // Modes that use an IV get it written in front of the ciphertext.
                        if (iv != null) {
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
            cipher.init(1, this.keySpec);
            ivLength = cipher.getIV() == null ? 0 : cipher.getIV().length;
            // Initialising here (mode 2, decrypt) makes a bad transformation or key fail when the
            // decryptor is created.
            if (ivLength == 0) {
                cipher.init(2, this.keySpec);
            } else {
                cipher.init(2, this.keySpec, new IvParameterSpec(new byte[ivLength]));
            }
        } catch (GeneralSecurityException e) {
            throw sneakyThrow(e);
        }
        return new StringDecrypter() {
            @Override
            public byte[] decrypt(byte[] input) {
                byte[] doFinal;
                input.getClass();
                Cipher cipher2 = cipher;
                AesCrypto aesCrypto = AesCrypto.this;
                // Same locking and re-init as in the encryptor, for the shared decrypt cipher.
                synchronized (cipher2) {
                    Cipher cipher3 = cipher;
                    AesCrypto aesCrypto2 = aesCrypto;

                    try {
                        if (ivLength == 0) {
                            cipher3.init(2, aesCrypto2.keySpec);
                            doFinal = cipher3.doFinal(input);
                        } else {
                            // The IV is read from the front of the input.
                            cipher3.init(2, aesCrypto2.keySpec, new IvParameterSpec(input, 0, ivLength));
                            doFinal = cipher3.doFinal(input, ivLength, input.length - ivLength);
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
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Bit 1 of i2 set means 256 bits, which is 32 bytes.
         */
        public static byte[] randomBytesDefault(Companion companion, int i, int i2, Object obj) {
            if ((i2 & 1) != 0) {
                i = 256;
            }
            return companion.randomBytes(i);
        }

        /**
         * The length is in bits and any remainder is dropped. Example: 100 bits gives 12 bytes.
         */
        public final byte[] randomBytes(int bitLength) {
            byte[] salt = new byte[bitLength / 8];
            new SecureRandom().nextBytes(salt);
            return salt;
        }

        /**
         * Bit 4 of i2 sets 1000 iterations and bit 8 sets PBKDF2WithHmacSHA1.
         */
        public static byte[] deriveKeyDefault(Companion companion, String str, byte[] bArr, int i, String str2, int i2, Object obj) {
            if ((i2 & 4) != 0) {
                i = 1000;
            }
            if ((i2 & 8) != 0) {
                str2 = "PBKDF2WithHmacSHA1";
            }
            return companion.deriveKey(str, bArr, i, str2);
        }

        public final byte[] deriveKey(String password, byte[] salt, int iterations, String algorithm) {
            password.getClass();
            salt.getClass();
            algorithm.getClass();

            try {
                // The key length in bits is the salt length times 8, so a 32-byte salt gives a
                // 256-bit key.
                PBEKeySpec pBEKeySpec = new PBEKeySpec(Objects.requireNonNull(password.toCharArray()), salt, iterations, salt.length << 3);
                SecretKeyFactory instance = SecretKeyFactory.getInstance(algorithm);
                byte[] encoded = instance.generateSecret(pBEKeySpec).getEncoded();
                return encoded;
            } catch (GeneralSecurityException e) {
                throw sneakyThrow(e);
            }
        }
    }
}
