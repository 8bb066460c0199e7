/*
 * Lexer over an in-memory String that moves an int position through it; position -1 marks input
 * that ran out during an expect. Whitespace always means space, newline, carriage return or tab.
 * Most methods both read and move the position, so call order matters, and consumeKeyword looks
 * ahead and then restores the position.
 */
package unnamed;

import kotlin.text.StringsKt;

public class StringLexer extends BaseLexer {
    public final String source;

    public StringLexer(String source) {
        source.getClass();
        super();
        this.source = source;
    }

    /**
     * Reads a quoted string: expectChar skips whitespace and the opening quote, and the next quote
     * closes the string. For source `  "ab" ` read from 0, it returns "ab" and leaves position at
     * 6.
     */
    @Override
    public String consumeString() {
        this.expectChar('\"');
        int start = this.position;
        int end = StringsKt.indexOf(this.getSource(), '\"', start, false);
        // With no closing quote, the message shows the character at the position after one
        // nextChar, or EOF at the end of input.
        if(end == -1) {
            this.nextChar();
            String s = LexerTokens.tokenDescription(((byte)1));
            int errorPosition = this.position;
            BaseLexer.failDefault(this, "Expected " + s + ", but had \'" + (errorPosition != BaseLexer.sourceOf(this).length() && errorPosition >= 0 ? String.valueOf(BaseLexer.sourceOf(this).charAt(errorPosition)) : "EOF") + "\' instead", errorPosition, null, 4, null);
            NothingGuard.raise();
            return null;
        }

        // A backslash before the first quote means that quote may be escaped, so the whole string
        // goes to consumeEscapedString starting from the current position.
        for(int index = start; index < end; ++index) {
            if(this.getSource().charAt(index) == '\\') {
                return this.consumeEscapedString(this.getSource(), this.position, index);
            }
        }

        this.position = end + 1;
        return this.getSource().substring(start, end);
    }

    /**
     * Despite its name, this moves position past the first non-whitespace character and returns
     * that character's token class. At the end of input, or when position is -1, it sets position
     * to the length and returns 10.
     */
    @Override
    public byte peekToken() {
        String s = this.getSource();
        int next;
        for(int current = this.position; current != -1 && current < s.length(); current = next) {
            next = current + 1;
            char c = s.charAt(current);
            if(c != ' ' && c != '\n' && c != '\r' && c != '\t') {
                this.position = next;
                return LexerTokens.charToTokenClass(c);
            }
        }

        this.position = s.length();
        return 10;
    }

    @Override
    public String getSource() {
        return this.source;
    }

    /**
     * Leaves position on the first non-whitespace character without consuming it.
     */
    @Override
    public boolean hasMoreTokens() {
        int current = this.position;
        if(current == -1) {
            return false;
        }

        String s = this.getSource();
        for(; current < s.length(); ++current) {
            char c = s.charAt(current);
            if(c != ' ' && c != '\n' && c != '\r' && c != '\t') {
                this.position = current;
                return this.isTokenStart(c);
            }
        }

        this.position = current;
        return false;
    }

    @Override
    public int skipWhitespace() {
        int current = this.position;
        if(current == -1) {
            return current;
        }

        String s = this.getSource();
        for(; current < s.length(); ++current) {
            char c = s.charAt(current);
            if(c != ' ' && c != '\n' && c != '\r' && c != '\t') {
                break;
            }
        }

        this.position = current;
        return current;
    }

    /**
     * A wrong character is still consumed before failExpected is called, and running out of input
     * sets position to -1 first.
     */
    @Override
    public void expectChar(char c) {
        if(this.position == -1) {
            this.failExpected(c);
        }

        String s = this.getSource();
        int next;
        for(int current = this.position; current < s.length(); current = next) {
            next = current + 1;
            char found = s.charAt(current);
            if(found != ' ' && found != '\n' && found != '\r' && found != '\t') {
                this.position = next;
                if(found == c) {
                    return;
                }

                this.failExpected(c);
            }
        }

        this.position = -1;
        this.failExpected(c);
    }

    /**
     * With length 5, index 4 stays 4 and index 5 becomes -1.
     */
    @Override
    public int checkIndex(int index) {
        return index < this.getSource().length() ? index : -1;
    }

    /**
     * Lookahead that succeeds only when the next token has class 6 and reads as s, and the token
     * after it has class 5; it then returns the string read from that second token. The finally
     * block always restores position and clears the peeked state, so no input is consumed.
     */
    @Override
    public String consumeKeyword(String s, boolean altBuffer) {
        s.getClass();
        int savedPosition = this.position;
        try {
            if(this.peekToken() != 6) {
                return null;
            }

            if(!Objects2.areEqual(this.readString(altBuffer), s)) {
                return null;
            }

            this.resetPeeked();
            if(this.peekToken() != 5) {
                return null;
            }

            return this.readString(altBuffer);
        }
        finally {
            this.position = savedPosition;
            this.resetPeeked();
        }
    }
}
