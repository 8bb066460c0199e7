package unnamed;

/**
 * Measures a range of characters of a character sequence.
 */
public interface CharMeasurer {
    
    /**
     * Measures the whole character sequence.
     *
     * @param text this is the character sequence to measure
     *
     * @return the length of the range of characters
     */
    default int measure(CharSequence text) {
        text.getClass();
        return measureRange(text, 0, text.length());
    }

    /**
     * Measures the given range of the character sequence.
     *
     * @param text this is the character sequence to measure
     * @param start the start index of the range to be measured
     * @param end the end index of the range to be measured
     *
     * @return the length of the range of characters
     */
    int measureRange(CharSequence text, int start, int end);
}
