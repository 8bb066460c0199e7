/*
 * Wraps each dispatched request. The body and most headers are encrypted with a per-request AES
 * key, and that key is encrypted with the RSA public key and sent in X-Signature. The response is
 * handled the other way round: its X-Signature is decrypted with the RSA private key to recover an
 * AES key, which decrypts the timestamp and the body. execute runs signRequest, sends the result,
 * then runs decryptResponse. Unsuccessful codes, missing parts, stale timestamps or empty
 * plaintext are reported through IoExceptions and Exceptions5.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Encrypts and signs outgoing request bodies and decrypts signed responses.
 */
public final class SignedRequestInterceptor implements Dispatcher3 {
    public static final Companion Companion = new Companion(null);
    public static final Charset UTF8;
    public final String appPackage;
    public final int appVersion;
    public final StringDecrypter decryptor;
    public final Base64Encryptor encryptor;
    public final int protocol;
    public final String uuid;

    public SignedRequestInterceptor(int protocol, String encryptionKey, String decryptionKey, String uuid,
            String appPackage, int appVersion) {
        this.protocol = protocol;
        this.uuid = uuid;
        this.appPackage = appPackage;
        this.appVersion = appVersion;
        RsaCipher rsaCipher = new RsaCipher("OAEPPadding", null, null, 6, null);
        RsaCipher.Companion companion = RsaCipher.Companion;
        // encryptionKey and decryptionKey are Base64 text of a public and a private key. The
        // public one encrypts each request's AES key, and the private one decrypts the key in each
        // response's X-Signature.
        this.encryptor = rsaCipher.encryptor(companion.publicKey(TextCodec.decodeBase64(encryptionKey, 0, 1, null)));
        this.decryptor = rsaCipher.decryptor(companion.privateKey(TextCodec.decodeBase64(decryptionKey, 0, 1, null)));
    }

    private final RequestBuilderBase signRequest(RequestBuilderBase requestBuilderBase) {
        RequestBody body = requestBuilderBase.body();
        // Requests without a body pass through unchanged, with no signing headers added.
        if (body == null) {
            return requestBuilderBase;
        }
        Buffer3 buffer3 = new Buffer3();
        // The body is serialised into a buffer and read back as UTF-8 text so that it can be
        // encrypted as a string.
        body.writeTo(buffer3);
        Charset charset = UTF8;
        String readString = buffer3.readString(charset);
        byte[] buildNonce = buildNonce(readString);
        // One ECB/PKCS5Padding AES key encrypts the body and the timestamp, UUID, package and
        // version headers of this request.
        Base64Encryptor encryptor = new AesCrypto("ECB", "PKCS5Padding", buildNonce).toEncryptor();
        String encryptToBase64 = Base64Encryptor.encryptToBase64$default(encryptor, readString, null, 2, null);
        // The timestamp is in seconds, the same unit decryptResponse compares against.
        String valueOf = String.valueOf(System.currentTimeMillis() / 1000);
        String encryptToBase642 = encryptor.encryptToBase64(valueOf, charset);
        String encryptToBase643 = encryptor.encryptToBase64(this.uuid, charset);
        String encryptToBase644 = encryptor.encryptToBase64(this.appPackage, charset);
        String valueOf2 = String.valueOf(this.appVersion);
        String encryptToBase645 = encryptor.encryptToBase64(valueOf2, charset);
        // Only this value uses the RSA encryptor, so a holder of the matching private key can
        // recover the AES key.
        String encryptToBase646 = this.encryptor.encryptToBase64(buildNonce);
        // X-Protocol is the only header sent in plain text. The encrypted Base64 body replaces the
        // original and is posted with a JSON content type.
        return requestBuilderBase.newBuilder().header("X-Protocol", String.valueOf(this.protocol)).header("X-Signature", encryptToBase646).header("X-Timestamp", encryptToBase642).header("X-UUID", encryptToBase643).header("X-App-Package", encryptToBase644).header("X-App-Version", encryptToBase645).post(RequestBody.Companion2.toRequestBody(encryptToBase64, ContentTypes.jsonType())).build();
    }

    /**
     * Builds text from the current time in milliseconds, the body's hashCode and the hex form of
     * fresh random bytes. It then passes that text and the same random bytes to AesCrypto's
     * encrypt to get the key bytes, so the random part makes each call's key differ.
     */
    private final byte[] buildNonce(String content) {
        AesCrypto.Companion companion = AesCrypto.Companion;
        byte[] randomBytes = AesCrypto.Companion.randomBytes$default(companion, 0, 1, null);
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis());
        sb.append('_');
        sb.append(content.hashCode());
        sb.append('_');
        sb.append(HexStrings.toHex(randomBytes));
        return AesCrypto.Companion.encrypt$default(companion, sb.toString(), randomBytes, 0, null, 12, null);
    }

    private final ReadRequest decryptResponse(ReadRequest readRequest) {
        String content;
        // The checks run in a fixed order: success code, body, X-Signature, X-Timestamp, timestamp
        // freshness, then body decryption.
        if (!readRequest.isSuccessful()) {
            IoExceptions.throwIo("Response is not resp successfully, resp code: ", readRequest.getCode());
            return null;
        }
        RequestBody2 body = readRequest.body();
        if (body == null || (content = body.getContent()) == null) {
            Exceptions5.throwUnchecked("Unable to get body from resp");
            return null;
        }
        String signature = ReadRequest.header$default(readRequest, "X-Signature", null, 2, null);
        if (signature == null) {
            Exceptions5.throwUnchecked("Unable to get sign from resp header");
            return null;
        }
        String timestamp = ReadRequest.header$default(readRequest, "X-Timestamp", null, 2, null);
        if (timestamp == null) {
            Exceptions5.throwUnchecked("Unable to get stamp from resp header");
            return null;
        }
        StringDecrypter decryptor = new AesCrypto("ECB", "PKCS5Padding", this.decryptor.decrypt(TextCodec.decodeBase64(signature, 0, 1, null))).toDecrypter();
        Charset charset = UTF8;
        Long longOrNull = NumericParser.toLongOrNull(decryptor.decryptString(timestamp, charset));
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        // A timestamp that fails to parse is replaced by Long.MAX_VALUE only so the subtraction
        // can run; the null check below rejects it anyway.
        long abs = Math.abs(currentTimeMillis - (longOrNull != null ? longOrNull.longValue() : Long.MAX_VALUE));
        if (longOrNull == null) {
            Exceptions5.throwUnchecked("Failed to get available server stamp");
            return null;
        } else if (abs > 600) {
            Exceptions5.throwUnchecked("Resp is timeout");
            return null;
        } else {
            byte[] decrypt = decryptor.decrypt(TextCodec.decodeBase64(content, 0, 1, null));
            Charset charset2 = UTF8;
            String str = new String(decrypt, charset2);
            // The decrypted text replaces the body as JSON, and empty plaintext counts as a
            // failure.
            if (str.length() != 0) {
                return readRequest.newBuilder().body(RequestBody2.Companion.create(str, ContentTypes.jsonType())).build();
            }
            Exceptions5.throwUnchecked("Unable to decrypt cipher");
            return null;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    @Override
    public ReadRequest execute(Dispatcher3.Request request) {
        // The value from request.getHeaders() is what gets signed and sent, and the reply is then
        // checked and decrypted before being returned.
        return decryptResponse(request.send(signRequest(request.getHeaders())));
    }

    static {
        UTF8 = StandardCharsets.UTF_8;
    }
}
