/*
 * Encrypts outgoing request bodies and decrypts incoming response bodies as one step in a request
 * chain: execute runs encryptRequest, sends the result, then runs decryptResponse on the reply. A
 * request body is AES-encrypted with a per-request key, and that key's Base64 form is
 * RSA-encrypted with the public key into an x-Signature header. A response carries its own
 * x-Signature, which the private key decrypts; the MD5 digest of that text becomes the AES key for
 * the response body. Both RSA objects are built once in the constructor and shared by all calls.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CipherInterceptor implements Dispatcher3 {
    public final Base64Encryptor encryptor;
    public final StringDecrypter decryptor;
    public static final Charset UTF8 = StandardCharsets.UTF_8;
    public static final Companion companion = new Companion(null);

    /**
     * Both keys arrive as Base64 text and are decoded before being parsed into the RSA public and
     * private keys.
     */
    public CipherInterceptor(final String publicKey, final String privateKey) {
        publicKey.getClass();
        privateKey.getClass();
        RsaCipher rsaCipher = new RsaCipher("OAEPPadding", null, null, 6, null);
        RsaCipher.KeyParser keyParser = RsaCipher.factory;
        this.encryptor = rsaCipher.createEncryptor(keyParser.parsePublicKey(TextCodec.decodeBase64Default$default(publicKey, 0, 1, (Object)null)));
        this.decryptor = rsaCipher.createDecryptor(keyParser.parsePrivateKey(TextCodec.decodeBase64Default$default(privateKey, 0, 1, (Object)null)));
    }

    /**
     * The per-request AES key is itself a ciphertext. A string of the current time in
     * milliseconds, the content hash and the hex of fresh random bytes is encrypted with those
     * random bytes, and the resulting bytes are returned as the key.
     */
    public final byte[] createNameBytes(final String content) {
        AesCrypto.Companion aesCompanion = AesCrypto.companion;
        byte[] keyBytes = AesCrypto.Companion.randomBytes$default(aesCompanion, 0, 1, null);
        return AesCrypto.Companion.encrypt$default(aesCompanion, System.currentTimeMillis() + "_" + content.hashCode() + "_" + DigestUtil.toHex(keyBytes), keyBytes, 0, null, 12, null);
    }

    @Override
    public ReadRequest execute(final Dispatcher3.Request chain) {
        chain.getClass();
        // The request is encrypted before send and the reply decrypted after, so the caller of
        // execute deals only in plaintext.
        return this.decryptResponse(chain.send(this.encryptRequest(chain.getHeaders())));
    }

    /**
     * Checks run in order. An unsuccessful status goes to throwIoException with the code. A
     * missing body or content, a missing x-Signature header and an empty decrypted text each go to
     * Exceptions5.throwUnchecked with a message, and null is returned only if those calls return.
     * On success the response is rebuilt with the plaintext as a plain-text body.
     */
    public final ReadRequest decryptResponse(final ReadRequest response) {
        if (response.isSuccessful()) {
            RequestBody2 body = response.getBody();
            if (body != null) {
                String content = body.getContent();
                if (content != null) {
                    String sign = ReadRequest.header$default(response, "x-Signature", (String)null, 2, (Object)null);
                    byte[] key;
                    if (sign != null) {
                        byte[] decryptedSign = this.decryptor.decrypt(TextCodec.decodeBase64Default$default(sign, 0, 1, (Object)null));
                        Charset charset = UTF8;
                        String signText = new String(decryptedSign, charset);
                        // The response key is the MD5 digest of the decrypted signature text, not
                        // the decrypted bytes themselves, so the sender must derive its key the
                        // same way.
                        key = DigestUtil.digestMd5Default$default(signText.getBytes(charset), (String)null, 1, (Object)null);
                        AesCrypto aesCrypto = new AesCrypto("ECB", "PKCS5Padding", key);
                        byte[] plainBytes = aesCrypto.getCipher().decrypt(TextCodec.decodeBase64Default$default(content, 0, 1, (Object)null));
                        String plain = new String(plainBytes, charset);
                        if (!(plain.length() != 0)) {
                            Exceptions5.throwUnchecked("Unable to decrypt cipher");
                            return null;
                        }

                        return response.newBuilder().body(RequestBody2.companion.create(plain, ContentTypes.plainText())).build();
                    } else {
                        Exceptions5.throwUnchecked("Unable to get sign from resp header");
                        return null;
                    }
                }
            }

            Exceptions5.throwUnchecked("Unable to get body from resp");
            return null;
        } else {
            IoExceptions.throwIoException("Response is not resp successfully, resp code: ", response.getCode());
            return null;
        }
    }

    /**
     * A request without a body is returned unchanged and gets no x-Signature header.
     */
    public final RequestBuilderBase encryptRequest(final RequestBuilderBase request) {
        RequestBody body = request.getBody();
        if (body == null) {
            return request;
        } else {
            Buffer3 buffer = new Buffer3();
            // The body is written into a buffer and read back as UTF-8 text, because the AES step
            // here encrypts a string.
            body.writeTo(buffer);
            Charset charset = UTF8;
            String content = buffer.readString(charset);
            byte[] key = this.createNameBytes(content);
            String encryptedBody = Base64Encryptor.encryptToBase64Default$default(new AesCrypto("ECB", "PKCS5Padding", key).encrypt(), content, (String)null, 2, (Object)null);
            String encodedKey = DigestUtil.encodeBase64Default$default(key, 0, 1, (Object)null);
            // Line breaks are stripped from the Base64 RSA output because an HTTP header value
            // cannot contain them.
            String signature = StringDecoder.replace$default(Base64Encryptor.encryptToBase64Default$default(this.encryptor, encodedKey, (String)null, 2, (Object)null), "\n", "", false, 4, null);
            RequestBody newBody = RequestBody.companion.create(encryptedBody, ContentTypes.plainText());
            return request.newBuilder().header("x-Signature", signature).body(newBody).build();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
