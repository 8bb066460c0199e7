package unnamed;

/**
 * Matches a character that any of its matchers matches.
 */
public final class MatcherChain implements CharMatcher {
    public final CharMatcher[] matchers;
    public Flag flag = Flag.NONE;

    public MatcherChain(CharMatcher[] matchers) {
        this.matchers = matchers;
    }

    /**
     * NONE takes the matchers' answer as it is.
     */
    public final MatcherChain withFlag(Flag flag) {
        this.flag = flag;
        return this;
    }

    @Override
    public boolean matches(char c) {
        for (CharMatcher matcher : this.matchers) {
            if (matcher.matches(c)) {
                return true;
            }
        }
        return false;
    }

    public enum Flag {
        NONE
    }
}
