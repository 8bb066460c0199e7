/*
 * Scans one token from text that the caller feeds character by character. consume marks the start
 * at the first non-separator and the end at the next space or tab, moving through the flags
 * awaitingStart, then awaitingEnd, then endReached. parseToken then closes a token still open at
 * the given position and stores its substring in value. The two factories choose between a wide
 * separator set and a smaller one for quoted text, and reset prepares the parser for another scan.
 */
package unnamed;

import java.util.BitSet;

public class TokenParser2 {
    public static final BitSet TOKEN_SEPARATORS = new BitSet(128);
    public static final BitSet QUOTED_SEPARATORS = new BitSet(128);
    public boolean awaitingEnd;
    public boolean awaitingStart;
    public final BitSet delimiters;
    public int end;
    public boolean endReached;
    public int start;
    public String value;

    static {
        char[] token = {'(', ')', '<', '>', '@', ',', ';', ':', '\\', '\"', '/', '[', ']', '?', '=', '{', '}'};
        for (char c : token) {
            TOKEN_SEPARATORS.set(c);
        }
        char[] quoted = {'\"', ',', ';', '\\'};
        for (char c2 : quoted) {
            QUOTED_SEPARATORS.set(c2);
        }
    }

    public TokenParser2(BitSet delimiters) {
        this.delimiters = delimiters;
        reset(0);
    }

    /**
     * Only space and tab count as whitespace here.
     */
    public static boolean isWhitespace(final char c) {
        return c == ' ' || c == '\t';
    }

    public static TokenParser2 createTokenParser() {
        return new TokenParser2(TOKEN_SEPARATORS);
    }

    public static TokenParser2 createQuotedParser() {
        return new TokenParser2(QUOTED_SEPARATORS);
    }

    public void reset(int pos) {
        this.start = pos;
        this.awaitingStart = true;
        this.awaitingEnd = false;
        this.endReached = false;
        this.value = null;
    }

    /**
     * Control characters, space, and codes of 127 or more always separate, beyond those in the
     * chosen set.
     */
    public final boolean isSeparator(final char c) {
        return c <= ' ' || c >= 127 || this.delimiters.get(c);
    }

    public final void captureValue(final String text) {
        // Needs start ≤ end ≤ text length, or substring throws.
        this.value = text.substring(this.start, this.end);
    }

    /**
     * Returns true to keep feeding and false to stop. For " ab c", position 0 gives true, 1 starts
     * the token, 2 continues, 3 (space) ends it at 3, and 4 ('c') returns false because the token
     * has already ended; parseToken(4, text) then yields "ab".
     */
    public boolean consume(final char c, int pos) {
        if (isWhitespace(c)) {
            return finishToken(pos);
        }
        return !isSeparator(c) && isInProgress(pos);
    }

    public final boolean isInProgress(int pos) {
        if (this.awaitingStart) {
            markStart(pos);
        }
        return !this.endReached;
    }

    public final boolean finishToken(int pos) {
        if (this.awaitingEnd) {
            markEnd(pos);
        }
        return true;
    }

    public final void markEnd(int pos) {
        this.end = pos;
        this.awaitingEnd = false;
        this.endReached = true;
    }

    /**
     * Closes an open token at pos and captures it from text; returns false if no token ever
     * started.
     */
    public boolean parseToken(int pos, String text) {
        // A token running to the end of input is closed here; for "abc" fed fully, parseToken(3,
        // text) yields "abc".
        if (this.awaitingEnd) {
            markEnd(pos);
        }
        if (this.endReached) {
            captureValue(text);
            return true;
        }
        return false;
    }

    public final void markStart(int pos) {
        this.start = pos;
        this.awaitingEnd = true;
        this.awaitingStart = false;
    }

    public String getValue() {
        return this.value;
    }
}
