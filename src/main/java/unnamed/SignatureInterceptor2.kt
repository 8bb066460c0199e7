/*
 * Encrypts outgoing request bodies and decrypts response bodies inside an OkHttp interceptor
 * chain. encryptRequest AES-encrypts the body with a fresh per-request key and sends that key's
 * digest, RSA-encrypted, in the x-Signature header. decryptResponse RSA-decrypts the response's
 * x-Signature header, hashes the result into an AES key and decrypts the body with it. The RSA
 * keys are parsed once in init and shared by all calls.
 */
package unnamed

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor

class SignatureInterceptor2(
    publicKey: String,
    privateKey: String
) : Interceptor {

    @JvmField
    val encryptor: Base64Encryptor
    @JvmField
    val decryptor: StringDecryptor

    /**
     * Both keys arrive Base64 encoded; the public key builds outgoing signatures and the private
     * key reads incoming headers.
     */
    init {
        val rsaCipher = RsaCipher("OAEPPadding")
        val keyParser = RsaCipher.Companion
        encryptor = rsaCipher.createEncryptor(keyParser.parsePublicKey(decodeBase64(publicKey)))
        decryptor = rsaCipher.createDecryptor(keyParser.parsePrivateKey(decodeBase64(privateKey)))
    }

    /**
     * Mixes the time, the body's hash and a hex digest of random bytes into the key material, so
     * equal bodies still get different keys.
     */
    fun buildCacheKey(raw: String): ByteArray {
        val deriveKey = AesCipher.randomBytes()
        return AesCipher.deriveKey(
            "${System.currentTimeMillis()}_${raw.hashCode()}_${Digests.digestHex(deriveKey)}",
            deriveKey
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response2? {
        val request = chain.request()
        val req = encryptRequest(request)
        val response = chain.proceed(req)
        return decryptResponse(response)
    }

    fun decryptResponse(resp: Response2): Response2? {
        if (!resp.isSuccessful()) {
            throwWithMessage("Response is not resp successfully, resp code: ", resp.getCode())
            return null
        }

        val cipher = resp.getBody()?.string()
            ?: run {
                IoExceptions2.throwIoException("Unable to get body from resp")
                return null
            }

        val header = resp.header("x-Signature")
            ?: run {
                IoExceptions2.throwIoException("Unable to get sign from resp header")
                return null
            }

        // The AES key is the digest of the decrypted header text re-encoded as UTF-8, not of the
        // raw decrypted bytes.
        val decryptByte = decryptor.decrypt(decodeBase64(header))
        val digest = Digests.digest(decryptByte.toString(charset).toByteArray(charset))

        val decrypt = AesCipher("ECB", "PKCS5Padding", digest)
        val finalDecryptResp = decrypt.createDecryptor().decrypt(decodeBase64(cipher))
            .toString(charset)

        if (finalDecryptResp.isEmpty()) {
            IoExceptions2.throwIoException("Unable to decrypt cipher")
            return null
        }

        return resp.newBuilder()
            .body(ResponseBody2.create(finalDecryptResp, MediaTypes.getTextType()))
            .build()
    }

    fun encryptRequest(req: ApiRequestBuilder): ApiRequestBuilder {
        val reqBody = req.body()
            ?: return req

        val buffer = Buffer2().apply { reqBody.writeTo(this) }
        val data = buffer.readString(charset)
        val deriveKey = buildCacheKey(data)
        val encryptBase64 = AesCipher("ECB", "PKCS5Padding", deriveKey)
            .createEncryptor()
            .encryptToBase64(data)

        val digest = Digests.digestBase64(deriveKey)
        val signature = encryptor.encryptToBase64(digest)
            .replace("\n", "")

        val requestBody = RequestBody2.create(encryptBase64, MediaTypes.getTextType())
        return req.newBuilder().header("x-Signature", signature).body(requestBody).build()
    }

    companion object {
        @JvmField
        val charset: Charset = StandardCharsets.UTF_8
    }
}
