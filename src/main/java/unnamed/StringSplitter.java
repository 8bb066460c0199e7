/*
 * Splitting iterator for multi-character separators: findSeparator tries each start position and
 * compares the separator character by character, and the next piece begins just past the whole
 * match.
 */
package unnamed;

public class StringSplitter extends Splitter.SplittingIterator {
    public final String separator;

    public StringSplitter(Splitter splitter,CharSequence toSplit, String separator) {
        super(splitter,toSplit);
        this.separator = separator;
    }

    @Override
    public int separatorEnd(int separatorPosition) {
        return this.separator.length() + separatorPosition;
    }

    @Override
    public int findSeparator(int startPosition) {
        int separatorLength = this.separator.length();
        // Last start where the full separator still fits, e.g. input length 7 and separator length
        // 2 give 5; past it the search returns -1.
        int maxStart = this.toSplit.length() - separatorLength;
        int p = startPosition;
        outer:
        while (true) {
            if (p > maxStart) {
                break;
            }
            int i = 0;
            while (true) {
                if (i >= separatorLength) {
                    break;
                } else if (this.toSplit.charAt(i + p) != this.separator.charAt(i)) {
                    // A mismatch moves the candidate start one character on and restarts the
                    // comparison.
                    p++;
                    continue outer;
                } else {
                    i++;
                }
            }
            // Every separator character matched at p.
            return p;
        }
        return -1;
    }
}
