/*
 * Builds HTTP Basic authorization header values as "Basic " plus the base64 of "username:password"
 * encoded in a charset. basicAuthHeader goes through encodeCredentialsDefault with mask 4, which
 * replaces the charset with ISO-8859-1 before encoding.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import okio.ByteString;

public final class BasicAuth {
    public static final BasicAuth INSTANCE = new BasicAuth();

    public static final String basicAuthHeader(String username, String password) {
        return encodeCredentialsDefault(username, password, null, 4, null);
    }

    public static final String encodeCredentials(String username, String password, Charset charset) {
        return "Basic " + ByteString.Companion.encodeString(username + ":" + password, charset).base64();
    }

    public static String encodeCredentialsDefault(String username, String password, Charset charset, int mask, Object handler) {
        // Bit 4 of mask overrides the charset argument. Mask 4 gives ISO-8859-1, while mask 0
        // keeps the caller's charset unchanged.
        if ((mask & 4) != 0) {
            charset = StandardCharsets.ISO_8859_1;
        }
        return encodeCredentials(username, password, charset);
    }
}
