/*
 * Configurable string splitter: a Strategy chooses the separator-finding iterator, either a
 * single-character CharMatcher or a multi-character string, while omitEmptyStrings, trimmer and
 * limit travel with the Splitter and are copied into each SplittingIterator when it is built.
 * splitToList and iterable both go through splitIterator, which passes this Splitter to its
 * Strategy. The iterators are lazy, so no scanning happens until hasNext or next is called. A
 * Splitter is never modified; withOmitEmptyStrings returns a new one sharing the same strategy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Splitter {
    public final Strategy strategy;
    public final boolean omitEmptyStrings;
    public final CharMatcher trimmer;
    public final int limit;

    public Splitter(Strategy strategy) {
        // Defaults keep empty pieces, trim nothing and allow an unlimited number of pieces.
        this(strategy, false, CharMatcher.none(), Integer.MAX_VALUE);
    }

    public Splitter(Strategy strategy, boolean omitEmptyStrings, CharMatcher trimmer, int limit) {
        this.strategy = strategy;
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    public static Splitter ofChar(char separator) {
        return ofMatcher(CharMatcher.is(separator));
    }

    public static Splitter ofMatcher(final CharMatcher separatorMatcher) {
        Preconditions.checkNotNull(separatorMatcher);
        return new Splitter((Strategy) new Strategy() {
            @Override
            public Iterator<String> iterator2(Splitter splitter, CharSequence toSplit) {
                return new CharMatcherSplitter(splitter,toSplit,separatorMatcher);
            }
        });
    }

    public static Splitter ofString(final String separator) {
        // An empty separator would match at every position, so it is rejected up front.
        Preconditions.checkArgument(separator.length() != 0, "The separator may not be the empty string.");
        // One-character strings take the CharMatcher path instead of the substring scan.
        if (separator.length() == 1) {
            return ofChar(separator.charAt(0));
        }

        return new Splitter((Strategy) new Strategy() {
            @Override
            public Iterator<String> iterator2(Splitter splitter, CharSequence toSplit) {
                return new StringSplitter(splitter,toSplit,separator);
            }
        });
    }

    public Iterable<String> iterable(final CharSequence sequence) {
        Preconditions.checkNotNull(sequence);
        return new Iterable<String>() {
            @Override
            public Iterator<String> iterator() {
                // Each iterator() call starts a fresh pass, so the Iterable can be walked more
                // than once.
                return iteratorOf(Splitter.this, sequence);
            }

            @Override
            public String toString() {
                // Splits the input again to render the pieces as [a, b, c].
                return Joiner2.on(", ").appendTo(new StringBuilder().append('['), this).append(']').toString();
            }
        };
    }

    public final Iterator<String> splitIterator(CharSequence sequence) {
        return strategy.iterator2(this, sequence);
    }

    public List<String> splitToList(CharSequence sequence) {
        Preconditions.checkNotNull(sequence);//检查非空
        Iterator<String> iterator = splitIterator(sequence);
        List<String> result = new ArrayList<>();

        while (iterator.hasNext()) {
            result.add(iterator.next());
        }

        // The caller gets a read-only view of the collected pieces.
        return Collections.unmodifiableList(result);
    }

    public Splitter withOmitEmptyStrings() {
        return new Splitter(strategy, true, trimmer, limit);
    }

    public static abstract class SplittingIterator extends AbstractIterator<String> {
        /**
         * Start of the next separator search; -1 once the input is used up.
         */
        public int offset = 0;
        public final CharSequence toSplit;
        public final CharMatcher trimmer;
        public final boolean omitEmptyStrings;
        /**
         * Pieces still allowed, counted down per piece; at 1 the rest of the input becomes the
         * final piece.
         */
        public int limit;

        public SplittingIterator(Splitter splitter, CharSequence toSplit) {
            trimmer = getTrimmer(splitter);
            omitEmptyStrings = isOmitEmptyStrings(splitter);
            limit = getLimit(splitter);
            this.toSplit = toSplit;
        }

        /**
         * Example with separator ',': "a,,b" yields "a", "", "b", or "a", "b" when
         * omitEmptyStrings is set, because the empty piece is skipped and the loop runs again.
         */
        @Override
        public String computeNext() {
            int end;
            int nextStart = this.offset;
            while (true) {
                end = this.offset;
                if (end == -1) {
                    return endOfData();
                }
                int separatorPosition = findSeparator(end);
                // No separator left, so this piece runs to the end of the input and the next call
                // ends iteration.
                if (separatorPosition == -1) {
                    end = this.toSplit.length();
                    this.offset = -1;
                } else {
                    this.offset = separatorEnd(separatorPosition);
                    end = separatorPosition;
                }
                int i = this.offset;
                // Only reached when separatorEnd returns the piece's own start, i.e. a zero-width
                // separator; the search moves one character on, and past the end it stops.
                if (i == nextStart) {
                    this.offset = i + 1;
                    if (this.offset > this.toSplit.length()) {
                        this.offset = -1;
                    }
                } else {
                    // Trimmer characters are stripped from both ends of the piece before the empty
                    // check.
                    while (nextStart < end && this.trimmer.matches(this.toSplit.charAt(nextStart))) {
                        nextStart++;
                    }
                    while (end > nextStart && this.trimmer.matches(this.toSplit.charAt(end - 1))) {
                        end--;
                    }
                    if (!this.omitEmptyStrings || nextStart != end) {
                        break;
                    }
                    // The skipped empty piece's successor starts right after its separator.
                    nextStart = this.offset;
                }
            }
            // Example: limit 2 on "a,b,c" with ',' gives "a", then "b,c", whose end is reset to
            // the input end and trimmed again only on the right.
            int i = this.limit;
            if (i == 1) {
                end = this.toSplit.length();
                this.offset = -1;
                while (end > nextStart && this.trimmer.matches(this.toSplit.charAt(end - 1))) {
                    end--;
                }
            } else {
                this.limit = i - 1;
            }
            return this.toSplit.subSequence(nextStart, end).toString();
        }

        public abstract int separatorEnd(int i);

        public abstract int findSeparator(int i);
    }

    public interface Strategy {
        Iterator<String> iterator2(Splitter splitter, CharSequence toSplit);
    }

    /**
     * Static pass-throughs that SplittingIterator uses to read the Splitter's configuration.
     */
    public static Iterator iteratorOf(Splitter splitter,CharSequence toSplit) {
        return splitter.splitIterator(toSplit);
    }
    public static CharMatcher getTrimmer(Splitter splitter) {
        return splitter.trimmer;
    }
    public static boolean isOmitEmptyStrings(Splitter splitter) {
        return splitter.omitEmptyStrings;
    }
    public static int getLimit(Splitter splitter) {
        return splitter.limit;
    }

}
