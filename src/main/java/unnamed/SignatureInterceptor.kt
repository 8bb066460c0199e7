/*
 * Works as an OkHttp interceptor that encrypts each outgoing request and then verifies and
 * decrypts its response: intercept runs signRequest, passes the result down the chain, then runs
 * verifyResponse. Each request with a body gets a fresh AES key. That key encrypts the body and
 * the identifying headers, and the key itself travels RSA-encrypted with the configured public
 * key. Each response carries its own key in X-Signature, decrypted with the private key, which
 * then unlocks the timestamp and the body. Bodiless requests are sent unchanged, yet their
 * responses are still verified.
 */
package unnamed

import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import unnamed.ResponseBody.Companion.toResponseBody
import okio.Buffer

class SignatureInterceptor(
    private val protocol: Int,
    publicKey: String,
    privateKey: String,
    private val uuid: String,
    private val appPackage: String,
    private val appVersion: Int,
) : Interceptor {
    /**
     * Encrypts each session key with the RSA public key; decryptor recovers response keys with the
     * private key.
     */
    private val signer: Base64Encryptor
    private val decryptor: StringDecryptor

    /**
     * Both keys arrive Base64-encoded and are parsed once, at construction.
     */
    init {
        val rsa = RsaCipher("OAEPPadding")
        signer = rsa.createEncryptor(RsaCipher.KeyParser.parsePublicKey(publicKey.decodeBase64()))
        decryptor = rsa.createDecryptor(RsaCipher.KeyParser.parsePrivateKey(privateKey.decodeBase64()))
    }

    /**
     * The current millisecond time, the body's hash and a hex digest of fresh random bytes go to
     * deriveKey together with those bytes, so the input differs on each call.
     */
    private fun createSessionKey(value: String): ByteArray {
        val random = AesCipher.randomBytes()
        return AesCipher.deriveKey(
            "${System.currentTimeMillis()}_${value.hashCode()}_${
                Digests.digestToHex(
                    random
                )
            }", random
        )
    }

    private fun verifyResponse(response: Response): Response {
        return if (response.isSuccessful) {
            val value = response.body?.string() ?: return throwIoException("Unable to get body from resp")
            val sign = response.header("X-Signature") ?: return throwIoException("Unable to get sign from resp header")
            val stamp = response.header("X-Timestamp") ?: return throwIoException("Unable to get stamp from resp header")
            val decryptedKey = decryptor.decrypt(sign.decodeBase64())
            val cipher = AesCipher("ECB", "PKCS5Padding", decryptedKey)
            val aesDecryptor = cipher.createDecryptor()
            // The timestamp is decrypted with the response's own key and read as whole seconds;
            // text that is not a number fails.
            val availableStamp = aesDecryptor.decryptToString(stamp, charset).toLongOrNull() ?: return throwIoException("Failed to get available server stamp")
            // Example: a server stamp of 1000 and a local stamp of 1700 differ by 700 seconds, so
            // the check below fails.
            val currentStamp = System.currentTimeMillis() / 1000L
            // The server stamp may differ from the local clock by at most ten minutes
            if (Math.abs(availableStamp - currentStamp) > 600L) throwIoException("Resp is timeout")

            val content = String(aesDecryptor.decrypt(value.decodeBase64()), charset)
            // An empty decrypted body counts as failure.
            if (content.isEmpty()) throwIoException("Unable to decrypt cipher")
            // Reading the body consumes it, so the returned response needs this newly built
            // plaintext body.
            response.newBuilder().body(content.toResponseBody(MediaTypes.getTextType()))
                .build()
        } else {
            // Responses outside the 2xx range fail and report their status code.
            throwIoException("Response is not resp successfully, resp code: ${response.code}")
        }
    }

    // The body is encrypted with a per-request AES key, which is sent RSA-encrypted in X-Signature
    private fun signRequest(request: Request): Request {
        val body = request.body ?: return request
        // The body is copied into a buffer and read as UTF-8 text; the original body is replaced
        // below.
        val data = Buffer().apply { body.writeTo(this) }.readString(charset)
        val key = createSessionKey(data)
        val encryptor = AesCipher("ECB", "PKCS5Padding", key).createEncryptor()
        val encryptData = encryptor.encryptToBase64(data)
        // Seconds, the same unit verifyResponse compares against.
        val stamp = encryptor.encryptToBase64("${System.currentTimeMillis() / 1000L}", charset)
        val device = encryptor.encryptToBase64(uuid, charset)
        val packageName = encryptor.encryptToBase64(appPackage, charset)
        val versionCode = encryptor.encryptToBase64(appVersion.toString(), charset)
        val signature = signer.encryptToBase64(key)

        return request.newBuilder()
            .header("X-Protocol", protocol.toString())
            .header("X-Signature", signature)
            .header("X-Timestamp", stamp)
            .header("X-UUID", device)
            .header("X-App-Package", packageName)
            .header("X-App-Version", versionCode)
            .method(request.method, encryptData.toRequestBody(MediaTypes.getTextType()))
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = signRequest(chain.request())
        return request.let(chain::proceed)
            .let(::verifyResponse)
    }

    companion object {
        /**
         * UTF-8 is used for every string conversion, in requests and responses alike.
         */
        private val charset = StandardCharsets.UTF_8
    }
}
