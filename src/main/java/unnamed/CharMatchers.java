/*
 * Builds a matcher that inverts another matcher's answer for each character. acceptAll on the
 * result goes to CharMatcher's default method rather than to the wrapped matcher.
 */
package unnamed;

public final class CharMatchers {
    public static final CharMatcher negate(final CharMatcher matcher) {
        // A null matcher fails here at once with NullPointerException, not later on the first
        // match call.
        matcher.getClass();
        return new CharMatcher() {
            @Override
            public boolean matches(char c) {
                return !matcher.matches(c);
            }

            @Override
            public boolean acceptAll(CharSequence sequence, int start, int end) {
                return CharMatcher.super.acceptAll(sequence, start, end);
            }
        };
    }
}
