/*
 * Key pairing an int code with a text. Texts are compared by their string form, so different
 * CharSequence types with the same characters match. equals and hashCode both use the code and
 * that string, and a null text counts as a value of its own.
 */
package unnamed;

import java.util.Arrays;

public class TextKey {

    public final int code;
    public final CharSequence text;


    public TextKey(int code, CharSequence text) {
        this.code = code;
        this.text = text;
    }


    public static String toStringOrNull(CharSequence sequence) {
        if (sequence != null) {
            return sequence.toString();
        }
        return null;
    }

    /**
     * A StringBuilder holding "a" equals the String "a", since both become "a", and null equals
     * only null.
     */
    public final boolean contentEquals(CharSequence charSequence) {
        String mainLetter = toStringOrNull(text);
        String anotherLetter = toStringOrNull(charSequence);
        return (mainLetter == null) ? (anotherLetter == null) : mainLetter.equals(anotherLetter);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TextKey)) return false;
        TextKey otherCode = (TextKey) obj;
        return (this.code == otherCode.code) && this.contentEquals(otherCode.text);
    }

    @Override
    public int hashCode() {
        // Hashes the string form so equal keys also get equal hashes, whatever CharSequence type
        // they hold.
        return Arrays.hashCode(new Object[] {code, toStringOrNull(text)});
    }

    public int getCode() {
        return code;
    }

    public CharSequence getText() {
        return text;
    }
}
