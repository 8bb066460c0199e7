/*
 * Turns java.util.regex match positions into Kotlin IntRange values and steps a Matcher to its
 * next match as a Kotlin MatchResult; the access-prefixed methods only forward to these.
 */
package unnamed;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import kotlin.ranges.IntRange;

public final class RegexKt {
    public static final IntRange range(MatchResult matchResult) {
        // Passes the match start and its exclusive end to RangeUtils2.untilInt.
        return RangeUtils2.untilInt(matchResult.start(), matchResult.end());
    }

    public static final kotlin.text.MatchResult findNext(Matcher matcher, int i, CharSequence charSequence) {
        // find(i) resets the matcher and searches from index i, throwing IndexOutOfBoundsException
        // for i below 0 or past the input length; no match gives null.
        if (!matcher.find(i)) {
            return null;
        }
        return new MatchSequence2(matcher, charSequence);
    }

    public static final IntRange accessRange(MatchResult matchResult) {
        return range(matchResult);
    }

    public static final IntRange groupRange(MatchResult matchResult, int i) {
        // For a group that took no part in the match, start and end both return -1.
        return RangeUtils2.untilInt(matchResult.start(i), matchResult.end(i));
    }

    public static final kotlin.text.MatchResult accessFindNext(Matcher matcher, int i, CharSequence charSequence) {
        return findNext(matcher, i, charSequence);
    }

    public static final IntRange accessGroupRange(MatchResult matchResult, int i) {
        return groupRange(matchResult, i);
    }
}
