/*
 * Interface reporting a tokenizer's positions, current line, token and remaining input.
 */
package unnamed;

public interface Tokenizer2 {
    int getColumn();

    int getEndIndex();

    int getIndex();

    CharSequence getLine();

    int getMarkIndex();

    Token getToken();

    boolean hasMore();
}
