/*
 * Base for parsing text held in a reusable char buffer. setText copies the string in, records its
 * length, then calls onTextSet and onTextParsed in that order; a null text changes nothing.
 * Subclasses advance position using consumeIgnoreCase and the character tests.
 */
package unnamed;

public abstract class MapBase {
    public char[] buffer = new char[0];
    public int length;
    public int position;

    public abstract void onTextParsed();

    public abstract void onTextSet();

    public boolean isDigit(char ch) {
        return ch <= '9' && '0' <= ch;
    }

    public void ensureCapacity(int minSize) {
        char[] current = this.buffer;
        if (current.length < minSize) {
            // Grows to at least double the size, so a buffer of 8 that needs 10 becomes 16. The
            // old contents are not copied.
            this.buffer = new char[Math.max(minSize, current.length << 1)];
        }
    }

    public void setText(String text) {
        if (text != null) {
            ensureCapacity(text.length());
            int textLength = text.length();
            this.length = textLength;
            text.getChars(0, textLength, this.buffer, 0);
            onTextSet();
            onTextParsed();
        }
    }

    public boolean consumeIgnoreCase(String text) {
        // Folds case for ASCII letters only and moves position only on a full match.
        int tmpLength = text.length();
        if (this.position + tmpLength > this.length) {
            return false;
        }
        for (int i = 0; i < tmpLength; i++) {
            if (toLowerAsciiChar(text.charAt(i)) != toLowerAsciiChar(this.buffer[this.position + i])) {
                return false;
            }
        }
        this.position += tmpLength;
        return true;
    }

    public boolean isWhitespace(char ch) {
        return ch == ' ' || ch == 9 || ch == 10 || ch == 13;
    }

    public char toLowerAsciiChar(char ch) {
        return (ch < 'A' || ch > 'Z') ? ch : (char) (ch + ' ');
    }
}
