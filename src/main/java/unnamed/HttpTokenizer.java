/*
 * Scans a header string one char at a time to pick out the first run of non-separator chars.
 * parseChar takes each char with its index and returns false when scanning should stop;
 * finishValue then closes any open token at the given index and stores the substring that getValue
 * returns. inToken means no token has started yet, inQuotes that one is open, and found that it
 * has ended. With token separators, "ab c" sets start=0, the space sets end=2, 'c' returns false,
 * and finishValue captures "ab".
 */
package unnamed;

import java.util.BitSet;

public class HttpTokenizer {
    public final BitSet delimiters;
    public int start;
    public int end;
    public String value;
    public boolean inQuotes;
    public boolean inToken;
    public boolean found;
    public static final BitSet TOKEN_SEPARATORS = new BitSet(128);
    public static final BitSet VALUE_SEPARATORS = new BitSet(128);

    public static boolean isWhitespace(char c) {
        return c == ' ' || c == '\t';
    }

    public HttpTokenizer(BitSet bitSet) {
        delimiters = bitSet;
        reset(0);
    }

    public static HttpTokenizer forTokenSeparators() {
        return new HttpTokenizer(TOKEN_SEPARATORS);
    }

    public static HttpTokenizer forValueSeparators() {
        return new HttpTokenizer(VALUE_SEPARATORS);
    }

    public void reset(int i) {
        start = i;
        inToken = true;
        inQuotes = false;
        found = false;
        value = null;
    }

    public final boolean isSeparator(char c) {
        // Space, control chars, DEL and every non-ASCII char count as separators, on top of the
        // chosen set.
        return c <= ' ' || c >= 127 || delimiters.get(c);
    }

    public final void startToken(int i) {
        start = i;
        inQuotes = true;
        inToken = false;
    }

    public final void markEnd(int i) {
        end = i;
        inQuotes = false;
        found = true;
    }

    public final void captureValue(String input) {
        value = input.substring(start, end);
    }

    public boolean parseChar(char c, int i) {
        // Space and tab are tested first, so they close a token without stopping the scan, while
        // any other separator stops it.
        if (isWhitespace(c)) {
            return handleSpace(i);
        }
        if (isSeparator(c)) {
            return false;
        }
        return scanToken(i);
    }

    public final boolean handleSpace(int i) {
        if (inQuotes) {
            markEnd(i);
        }
        return true;
    }

    public final boolean scanToken(int i) {
        if (inToken) {
            startToken(i);
        }
        // Once a token has ended, a later token char returns false, so only the first token is
        // kept.
        return !found;
    }

    public boolean finishValue(int i, String input) {
        if (inQuotes) {
            markEnd(i);
        }
        if (found) {
            captureValue(input);
            return true;
        }
        return false;
    }

    public String getValue() {
        return value;
    }

    static {
        char[] tokenChars = {'(', ')', '<', '>', '@', ',', ';', ':', '\\', '\"', '/', '[', ']', '?', '=', '{', '}'};
        for (int i = 0; i < 17; i++) {
            TOKEN_SEPARATORS.set(tokenChars[i]);
        }
        char[] valueChars = {'\"', ',', ';', '\\'};
        for (int i = 0; i < 4; i++) {
            VALUE_SEPARATORS.set(valueChars[i]);
        }
    }
}
