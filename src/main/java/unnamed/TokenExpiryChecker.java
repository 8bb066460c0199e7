/*
 * Decides whether a token needs refreshing, reading time from a Clock4, and checks token format
 * with a regular expression. getInstance caches the first checker it builds in a static field.
 * Later calls return that checker whatever clock they pass.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenExpiryChecker {

    public static TokenExpiryChecker instance;
    public static final long expirySeconds = 3600L;
    /**
     * Matches the whole string: an 'A' followed by exactly 38 word characters or hyphens, 39
     * characters in total.
     */
    public static final Pattern TOKEN_PATTERN =
            Pattern.compile("\\AA[\\w-]{38}\\z");

    public static TokenExpiryChecker getDefaultInstance() {
        return getInstance(Clocks.getClock());
    }

    public static TokenExpiryChecker getInstance(Clock4 clock) {
        TokenExpiryChecker result = instance;
        if (result == null) {
            result = new TokenExpiryChecker(clock);
            instance = result;
        }
        return result;
    }

    public final Clock4 clock;

    public TokenExpiryChecker(Clock4 clock) {
        this.clock = clock;
    }

    public static boolean containsColon(String text) {
        return text.contains(":");
    }

    public static boolean isValidToken(String token) {
        return TOKEN_PATTERN.matcher(token).matches();
    }

    public long randomMillis() {
        // Math.random() is below 1, so the result lies in 0–999 milliseconds.
        return (long) (1000 * Math.random());
    }

    public long nowMillis() {
        return clock.currentTimeMillis();
    }

    public long nowSeconds() {
        return nowMillis() / 1000L;
    }

    /** Determine if the token needs to be refreshed. */
    public boolean needsRefresh(Status2 status) {
        // True when the title is empty or timestamp plus timestamp2 is earlier than an hour from
        // now. With now at 10000 s and a sum of 13000 s, 13000 < 13600, so a refresh is needed.
        return TextUtils.isEmpty(status.getTitle()) || status.getTimestamp() + status.getTimestamp2()
                < nowSeconds() + expirySeconds;
    }

}
