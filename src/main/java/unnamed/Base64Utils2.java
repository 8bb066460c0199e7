/*
 * Encodes bytes as unpadded URL-safe Base64. Decodes text as standard Base64 with newline
 * separators, and falls back to the URL-safe alphabet when standard decoding fails. Both methods
 * return null for null input.
 */
package unnamed;

import com.google.common.io.BaseEncoding;

@Deprecated
public class Base64Utils2 {

    public static final BaseEncoding BASE64_WRAPPED;
    public static final BaseEncoding BASE64URL_WRAPPED;

    public static String encode(byte[] bytes) {
        return bytes == null ? null : BaseEncoding.base64Url().omitPadding().encode(bytes);
    }

    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return null;
        } else {
            try {
                return BASE64_WRAPPED.decode(encoded);
            } catch (IllegalArgumentException e) {
                Throwable cause = e.getCause();
                // Guava reports a bad alphabet as an IllegalArgumentException whose cause is a
                // DecodingException. Only that case retries, on trimmed input, with the URL-safe
                // decoder. Any other exception is rethrown.
                if (cause instanceof BaseEncoding.DecodingException) {
                    return BASE64URL_WRAPPED.decode(encoded.trim());
                }
                throw e;
            }
        }
    }

    static {
        // withSeparator lets the decoder skip newlines, so input wrapped at 64 characters per line
        // still decodes.
        BaseEncoding encoding = BaseEncoding.base64().withSeparator("\n", 64);
        BASE64_WRAPPED = encoding;
        encoding = BaseEncoding.base64Url().withSeparator("\n", 64);
        BASE64URL_WRAPPED = encoding;
    }
}
