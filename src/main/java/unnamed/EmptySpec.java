package unnamed;

/**
 * Counts the words of alphabetic scripts: runs of letters and digits that are not Han characters.
 * "Hello, world 42" gives 3; Han text between words ends a word and counts nothing itself.
 */
public final class EmptySpec implements CharSequenceScanner {
    @Override
    public int consume(CharSequence text, int start, int end) {
        HanCharMatcher han = PunctuationRules.INSTANCE.getHanMatcher();
        int words = 0;
        boolean inWord = false;
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            boolean wordChar = Character.isLetterOrDigit(c) && !han.matches(c);
            if (wordChar && !inWord) {
                words++;
            }
            inWord = wordChar;
        }
        return words;
    }
}
