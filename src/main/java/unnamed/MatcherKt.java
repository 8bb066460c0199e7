/*
 * Converts java.util.regex match positions into inclusive IntRange3 values and wraps a successful
 * find as a Kotlin MatchResult. For "ab" matched in "xaby", start 1 and end 3 give the range 1..2.
 * The Default and From variants only delegate.
 */
package unnamed;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class MatcherKt {
	public static final IntRange3 matchRange(MatchResult match) {
		return new IntRange3(match.start(), match.end() - 1);
	}

	public static final IntRange3 groupRange(MatchResult match, int index) {
		return new IntRange3(match.start(index), match.end(index) - 1);
	}

	/**
	 * Returns null when nothing matches at or after startIndex; otherwise the matcher's current
	 * state is wrapped.
	 */
	public static final kotlin.text.MatchResult findMatch(Matcher matcher, int startIndex, CharSequence input) {
		if (!matcher.find(startIndex)) {
			return null;
		}
		return new MatchResultImpl(matcher, input);
	}

	public static final IntRange3 groupRangeDefault(MatchResult match, int index) {
		return groupRange(match, index);
	}

	public static final kotlin.text.MatchResult findMatchFrom(Matcher matcher, int startIndex, CharSequence input) {
		return findMatch(matcher, startIndex, input);
	}

	public static final IntRange3 matchRangeDefault(MatchResult match) {
		return matchRange(match);
	}
}
