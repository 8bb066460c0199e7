/*
 * Splitting iterator that finds separators with a CharMatcher, so each separator is exactly one
 * character wide.
 */
package unnamed;

public class CharMatcherSplitter extends Splitter.SplittingIterator {
    public final CharMatcher matcher;

    public CharMatcherSplitter(Splitter splitter,CharSequence toSplit, CharMatcher matcher) {
        super(splitter,toSplit);
        this.matcher = matcher;
    }

    @Override
    public int separatorEnd(int separatorPosition) {
        // The matched separator is a single character, so the next piece starts one position past
        // it.
        return separatorPosition + 1;
    }

    @Override
    public int findSeparator(int startPosition) {
        return this.matcher.indexIn(this.toSplit, startPosition);
    }
}
