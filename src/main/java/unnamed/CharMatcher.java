/*
 * Character predicate, plus a range check that reports whether every character in a slice of a
 * sequence matches.
 */
package unnamed;

public interface CharMatcher {
    boolean matches(char c);

    // Applies the default start (0) and end (sequence length) for the arguments flagged in the mask.
    static boolean acceptAllWithDefaults(CharMatcher matcher, CharSequence sequence, int start, int end, int mask, Object marker) {
        if (marker == null) {
            // Bit 2 swaps in start 0 and bit 4 swaps in the sequence length; for example, mask 6
            // checks the whole sequence whatever start and end were passed.
            return matcher.acceptAll(sequence, (mask & 2) != 0 ? 0 : start, (mask & 4) != 0 ? sequence.length() : end);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: acceptAll");
    }

    default boolean acceptAll(CharSequence sequence, int start, int end) {
        int i = start;

        int firstMismatch;
        do {
            if (i >= end) {
                firstMismatch = -1;
                break;
            }

            if (!matches(sequence.charAt(i))) {
                firstMismatch = i;
                break;
            }

            ++i;
        } while(true);

        // The loop leaves firstMismatch at -1 when it reaches end, so for a start of 0 or more an
        // empty range returns true, and any mismatch index found is at least start and returns
        // false.
        return !(firstMismatch >= start);
    }
}
