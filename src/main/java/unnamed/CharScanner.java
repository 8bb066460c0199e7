/*
 * Holds input text in a reusable char buffer with a read position and a limit, and offers
 * ASCII-only character tests and a case-insensitive prefix match that advances the position.
 * setInput copies the text in and then calls prepare and then onReady; it leaves position
 * unchanged and ignores null input.
 */
package unnamed;

public abstract class CharScanner {
    public char[] buffer = new char[0];
    public int position;
    public int limit;

    public void setInput(String input) {
        if (input != null) {
            // The buffer must be grown before getChars copies into it; a 10-char buffer with
            // 15-char input becomes max(15, 20) = 20 chars, and its old contents are not kept.
            ensureCapacity(input.length());
            limit = input.length();
            input.getChars(0, limit, buffer, 0);
            prepare();
            onReady();
        }
    }

    
    public abstract void prepare();

    
    public abstract void onReady();

    // Advances past s only when every character matches, ignoring ASCII case.
    public boolean startsWithIgnoreCase(String s) {
        int length = s.length();

        // The check uses limit, not the buffer length, so characters past the current input never
        // match. With position 8, limit 10 and "abc", 11 > 10 returns false.
        if (position + length > limit) {
            return false;
        }

        for (int i = 0; i < length; i++) {
            char upperChar = s.charAt(i);
            char lowerChar = buffer[position + i];
            if (toLower(upperChar) != toLower(lowerChar)) {
                return false;
            }
        }

        position += length;
        return true;
    }

    public boolean isWhitespace(char ch) {
        return ch == '\t' || ch == '\n' || ch == '\r' || ch == ' ';
    }

    public boolean isDigit(char c) {
        return '0' <= c && c <= '9';
    }

    public char toLower(char ch) {
        if (ch >= 'A' && ch <= 'Z') {
            return (char) (ch + ('a' - 'A'));
        }
        return ch;
    }


    public void ensureCapacity(int minCapacity) {
        if (buffer.length < minCapacity) {
            buffer = new char[Math.max(minCapacity, buffer.length << 1)];
        }
    }

}
