/*
 * Encrypts and decrypts with AES using a raw key, and its companion derives keys from passwords
 * with PBKDF2 or makes random bytes. Each encryptor or decryptor owns one Cipher and
 * re-initialises it for every message under that Cipher's lock. The encryptor puts the IV the
 * cipher generated in front of the ciphertext. The decryptor learns the IV length from a probe
 * cipher and splits that many bytes off the front, so it reads output from an encryptor built with
 * the same mode, padding and key.
 */
package unnamed

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class AesCipher(
    mode: String,
    padding: String,
    keyBytes: ByteArray,
) {
    private val transformation = "AES/$mode/$padding"
    private val keySpec = SecretKeySpec(keyBytes, "AES")

    companion object {
        @JvmStatic @JvmOverloads
        fun deriveKey(
            password: String,
            salt: ByteArray,
            iterations: Int = 1000,
            algorithm: String = "PBKDF2WithHmacSHA1"
        ): ByteArray {
            // The key length in bits is the salt length times 8 (shl 3), so a 16-byte salt yields
            // a 128-bit key and a 32-byte salt a 256-bit key.
            val spec = PBEKeySpec(password.toCharArray(), salt, iterations, salt.size shl 3)
            val factory = SecretKeyFactory.getInstance(algorithm)
            return factory.generateSecret(spec).encoded
        }

        @JvmStatic @JvmOverloads
        fun randomBytes(bitLength: Int = 256): ByteArray {
            // Integer division drops leftover bits: 100 bits gives 12 bytes.
            return ByteArray(bitLength / 8).apply {
                SecureRandom().nextBytes(this)
            }
        }
    }

    fun createEncryptor() : Base64Encryptor =
        object : Base64Encryptor {
            // Initialising here makes a bad transformation or key fail in createEncryptor rather
            // than on the first encrypt.
            private val cipher = Cipher.getInstance(transformation).apply {
                init(Cipher.ENCRYPT_MODE, keySpec)
            }

            override fun encrypt(plainBytes: ByteArray): ByteArray {
                // Every call shares one Cipher, so init and doFinal run under its lock. Re-init
                // resets the cipher state before each message.
                // When the mode uses an IV, the output is the IV followed by the ciphertext.
                return synchronized(cipher) {
                    cipher.init(Cipher.ENCRYPT_MODE, keySpec)
                    val iv = cipher.iv
                    val body = cipher.doFinal(plainBytes)
                    if (iv == null) body else iv + body
                }
            }
        }

    fun createDecryptor() : StringDecryptor =
        object : StringDecryptor {
            // Encrypt-mode init makes the provider generate an IV when the mode needs one; modes
            // without an IV return null, so ivSize becomes 0.
            private val probe = Cipher.getInstance(transformation).apply {
                init(Cipher.ENCRYPT_MODE, keySpec)
            }
            private val ivSize = probe.iv?.size ?: 0
            private val cipher = Cipher.getInstance(transformation).apply {
                // Decrypt init for IV modes needs parameters, so the probe's are borrowed here;
                // the real IV is supplied per message.
                init(Cipher.DECRYPT_MODE, keySpec, probe.parameters)
            }

            override fun decrypt(encrypted: ByteArray): ByteArray {
                return synchronized(cipher) {
                    if (ivSize == 0) {
                        cipher.init(Cipher.DECRYPT_MODE, keySpec)
                        cipher.doFinal(encrypted)
                    } else {
                        // With ivSize 16 and a 48-byte input, bytes 0 to 15 are the IV and the 32
                        // bytes from offset 16 are decrypted; an input shorter than ivSize makes
                        // IvParameterSpec throw IllegalArgumentException.
                        cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(encrypted, 0, ivSize))
                        cipher.doFinal(encrypted, ivSize, encrypted.size - ivSize)
                    }
                }
            }
        }
}
