/*
 * Callback interface whose ten methods each write to a JsonGenerator and may throw IOException;
 * visitCatch and visitFor also receive an int. It shares two constants with implementers: EMPTY,
 * taken from EmptyTokens.of(), and SPACE, a SerializedString holding one space.
 */
package unnamed;

import java.io.IOException;

public interface TokenWriter {
    public static final EmptyTokens EMPTY = EmptyTokens.of();
    public static final SerializedString SPACE = new SerializedString(" ");

    void visitBreak(JsonGenerator generator) throws IOException;

    void visitCase(JsonGenerator generator) throws IOException;

    void visitCatch(JsonGenerator generator, int xmlns) throws IOException;

    void visitClass(JsonGenerator generator) throws IOException;

    void visitElse(JsonGenerator generator) throws IOException;

    void visitFor(JsonGenerator generator, int xmlns) throws IOException;

    void visitGoto(JsonGenerator generator) throws IOException;

    void visitNew(JsonGenerator generator) throws IOException;

    void visitThis(JsonGenerator generator) throws IOException;

    void visitTry(JsonGenerator generator) throws IOException;
}
