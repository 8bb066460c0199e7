/*
 * Declares ways to add lexers and to add or remove entries; each method body is throw null, which
 * raises NullPointerException.
 */
package unnamed;

public class StubStore {
    public void addAll(PdfLexer[] lexers) {
        throw null;
    }

    public void removeEntry(Entry2 entry) {
        throw null;
    }

    public void addEntry(Entry2 entry) {
        throw null;
    }

    public long size() {
        throw null;
    }

    public void add(PdfLexer lexer) {
        throw null;
    }
}
