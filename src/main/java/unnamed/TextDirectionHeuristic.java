package unnamed;

public interface TextDirectionHeuristic {
    /**
     * Checks if a range of a char sequence is right-to-left.
     *
     * @param text The {@code CharSequence} to test.
     * @param start The start index of the range to test.
     * @param length The length of the range to test.
     */
    public boolean isRtl(CharSequence text, int start, int length);
}
