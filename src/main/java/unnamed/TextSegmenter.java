/*
 * Marks boundaries in text with carriage returns and removes them again. segment splits the text
 * into digit runs, letter runs and single punctuation characters, using a shared punctuation
 * matcher. stripCarriageReturns removes every "\r", including any that were already in the input.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class TextSegmenter {
    public static final String stripCarriageReturns(String text) {
        return StringsKt.replace(text, "\r", "", false);
    }

    // Puts a "\r" before every run of digits, every run of letters and every punctuation character.
    public static final String segment(String text) {
        StringBuilder sb = new StringBuilder();
        // Strings of length 0 or 1 come back unchanged, so a lone digit or letter gets no marker.
        if (text.length() <= 1) {
            sb.append(text);
        } else {
            // These two flags track the current run; at most one is true.
            boolean inDigits = false;
            boolean inLetters = false;
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                if (Character.isDigit(ch)) {
                    if (!inDigits) {
                        sb.append("\r");
                    }
                    sb.append(ch);
                    inDigits = true;
                    inLetters = false;
                } else {
                    // Punctuation is tested before the letter check, so a letter that the matcher
                    // accepts is handled as punctuation and gets its own marker.
                    boolean isPunctuation = PunctuationRules.INSTANCE.getPunctuation().matches(ch);
                    if (Character.isLetter(ch) && !isPunctuation) {
                        if (!inLetters) {
                            sb.append("\r");
                        }
                        sb.append(ch);
                        inLetters = true;
                        inDigits = false;
                    } else if (isPunctuation) {
                        sb.append("\r");
                        sb.append(ch);
                        inLetters = false;
                        inDigits = false;
                    } else {
                        // Other characters get no marker but clear both flags, so the next digit
                        // or letter starts a new run; if the matcher accepts neither a nor b,
                        // "ab12" becomes "\rab\r12".
                        sb.append(ch);
                        inLetters = false;
                        inDigits = false;
                    }
                }
            }
        }
        return sb.toString();
    }
}
