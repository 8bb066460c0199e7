/*
 * Value pairing a timeout in milliseconds with a TokenSource, equal only when both the timeout and
 * the identical source instance match.
 */
package unnamed;

public final class TokenTimeout {
    public final int timeoutMs;
    public final TokenSource source;

    public TokenTimeout(int timeoutMs, TokenSource source) {
        source.getClass();
        this.timeoutMs = timeoutMs;
        this.source = source;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TokenTimeout)) {
            return false;
        }
        TokenTimeout otherToken = (TokenTimeout) other;
        if (this.timeoutMs != otherToken.timeoutMs) {
            return false;
        }
        // Sources are compared with ==, so two distinct source objects make the tokens unequal
        // even if those sources would compare equal.
        return this.source == otherToken.source;
    }

    public final int getTimeoutMs() {
        return this.timeoutMs;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, because an identical source always yields the same hash.
        return Integer.hashCode(this.timeoutMs) * 31 + this.source.hashCode();
    }

    public final TokenSource getSource() {
        return this.source;
    }

    @Override
    public String toString() {
        return "TokenTimeout(ms=" + this.timeoutMs + ", source=" + this.source + ")";
    }
}
