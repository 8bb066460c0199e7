/*
 * Holds a Cipher set up for AES encryption with a key kept in a keystore. Companion.createHolder
 * asks createCipher for one under the Android keystore provider and a fixed alias, and wraps it,
 * or returns null when creation failed.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class CipherHolder {

    public static final Companion Companion = new Companion();
    @NonNull
    public final Cipher cipher;

    public static final class Companion {

        /**
         * Create an AES/CBC [Cipher] in encrypt mode, backed by a newly generated keystore key
         * that requires user authentication. Returns null on any failure.
         */
        @Nullable
        public final Cipher createCipher(@NonNull String provider, @NonNull String keyName) {
            try {
                KeyStore keyStore = KeyStore.getInstance(provider);
                // Loading with null passes no load parameter; each call then generates a fresh AES
                // key under keyName, for encrypt and decrypt, CBC with PKCS7 padding, usable only
                // after user authentication.
                keyStore.load(null);

                KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC).setUserAuthenticationRequired(true).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build();
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", provider);
                keyGenerator.init(keySpec);

                keyGenerator.generateKey();
                // The key is read back by alias with no password, and the cipher is initialised
                // for encryption with it; any exception along the way makes the method return
                // null.
                SecretKey keySpec1 = (SecretKey) keyStore.getKey(keyName, null);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

                cipher.init(Cipher.ENCRYPT_MODE, keySpec1);
                return cipher;
            } catch (Exception e) {
                return null;
            }
        }

        /** Create a [CipherHolder] instance that contains a [Cipher] from the Android key store. */
        @Nullable
        public final CipherHolder createHolder() {
            Cipher cipher = createCipher("AndroidKeyStore", "default_key");
            return cipher != null ? new CipherHolder(cipher) : null;
        }

        public Companion() {
        }
    }

    @NonNull
    public final Cipher getCipher() {
        return this.cipher;
    }

    public CipherHolder(@NonNull final Cipher cipher) {
        this.cipher = cipher;
    }

}
