/*
 * Declares separator and escape characters, a limit, a buffer merge at an index and a literal node
 * comparison.
 */
package unnamed;

public interface CsvDialect {

    char getSeparatorChar();

    char getEscapeChar();

    int getLimit();

    void mergeInto(TextBuffer target, TextBuffer source, int index);

    int compare(LiteralNode left, LiteralNode right);

}
