/*
 * Builds OAuth strings: a state value from 16 random bytes placed after an "oauth2:" prefix, and a
 * tag made from formatted parts.
 */
package unnamed;

import com.dropbox.core.android.AuthActivity;

import java.util.Locale;

public final class OAuthUtils {
    
    public static final OAuthUtils INSTANCE = new OAuthUtils();
    
    public static final String generateState(AuthActivity.try_ state) {
        // getClass throws NullPointerException on a null argument.
        state.getClass();
        byte[] bytes = new byte[16];
        state.for__4().nextBytes(bytes);
        StringBuilder builder = new StringBuilder("oauth2:");
        for(byte b: bytes) {
            String byteString = String.format("", b & 0xFF);
            builder.append(byteString);
        }
        return builder.toString();
    }
    
    public static final String formatTag(String a, String b, String c, Audience audience) {
        a.getClass();
        b.getClass();
        String result = String.format(Locale.US, "", a, "", b);
        // Each optional part is appended after a ":" only when it is non-null.
        if(c != null) {
            result = new StringBuilder(result).append(":").append(c).toString();
        }
        if(audience != null) {
            result = new StringBuilder(result).append(":").append(audience).toString();
        }
        return result;
    }
}
