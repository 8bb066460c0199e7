/*
 * Builds RSA encryptors and decryptors around javax.crypto.Cipher for a chosen padding and
 * optional JCA provider. Each factory method creates one Cipher, initialises it once so a bad key
 * fails immediately, and returns an object that reuses that Cipher under a lock. The companion
 * turns PKCS#8 and X.509 DER bytes into RSA key objects for use with these factories.
 */
package unnamed

import java.security.Key
import java.security.KeyFactory
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class RsaCipher(padding: String, val provider: String? = null, val keyProvider: String? = null) {
    /**
     * For padding "PKCS1Padding" this yields "RSA/None/PKCS1Padding".
     */
    val transformation = "RSA/None/$padding"

    fun createDecryptor(key: Key): StringDecryptor {
        val cipher = if (provider != null)
            Cipher.getInstance(transformation, provider)
        else Cipher.getInstance(transformation)
        // This early init makes an unusable key fail when the decryptor is created rather than on
        // first decrypt.
        cipher.init(Cipher.DECRYPT_MODE, key)
        return object : StringDecryptor {
            // The single Cipher is shared by every call, so the lock serialises use;
            // re-initialising before doFinal restarts it in decrypt mode with the same key.
            override fun decrypt(encryptedPayload: ByteArray) = synchronized(cipher) {
                cipher.init(Cipher.DECRYPT_MODE, key)
                cipher.doFinal(encryptedPayload)
            }
        }
    }

    fun createEncryptor(key: Key): Base64Encryptor {
        val cipher = if (provider != null)
            Cipher.getInstance(transformation, provider)
        else Cipher.getInstance(transformation)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return object : Base64Encryptor {
            // Same locking and re-init pattern as the decryptor, in encrypt mode.
            override fun encrypt(bytes: ByteArray) = synchronized(cipher) {
                cipher.init(Cipher.ENCRYPT_MODE, key)
                cipher.doFinal(bytes)
            }
        }
    }

    companion object KeyParser {
        fun parsePrivateKey(pkcs8Key: ByteArray): RSAPrivateKey {
            val keyFactory = KeyFactory.getInstance("RSA")
            val keySpec = PKCS8EncodedKeySpec(pkcs8Key)
            // The RSA KeyFactory produces RSA keys, so the cast matches; malformed bytes raise an
            // exception from generatePrivate.
            return keyFactory.generatePrivate(keySpec) as RSAPrivateKey
        }

        fun parsePublicKey(x509Key: ByteArray): RSAPublicKey {
            val keyFactory = KeyFactory.getInstance("RSA")
            val keySpec = X509EncodedKeySpec(x509Key)
            return keyFactory.generatePublic(keySpec) as RSAPublicKey
        }
    }
}
