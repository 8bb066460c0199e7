package unnamed;

import java.io.BufferedReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Top-level functions for reading text from a Reader.
public final class TextReadersKt {

    // Lazily reads lines from a BufferedReader; the result can be iterated only once.
    public static final TypedIterable<String> lineSequence(BufferedReader reader) {
        // getClass() throws NullPointerException on null and serves as the argument check.
        reader.getClass();
        return Sequences.constrainOnce(new ReaderLineSequence(reader));
    }

    // Reads the entire content of a Reader as a String.
    public static final String readText(Reader reader) {
        reader.getClass();
        StringWriter writer = new StringWriter();
        // Mask 2 selects the 8192-char buffer, so the 0 passed as the size is ignored.
        copyToDefault(reader, writer, 0, 2, null);
        String result = writer.toString();
        result.getClass();
        return result;
    }

    // Copies a Reader to a Writer using the specified buffer size.
    // Returns the total number of characters copied.
    public static final long copyTo(Reader reader, Writer out, int bufferSize) {
        try {
            reader.getClass();
            out.getClass();
            char[] buffer = new char[bufferSize];
            int chars = reader.read(buffer);
            long charsCopied = 0L;
            // read returns -1 at end of stream, which ends the loop.
            for (; chars >= 0; chars = reader.read(buffer)) {
                out.write(buffer, 0, chars);
                charsCopied += (long) chars;
            }
            return charsCopied;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException pass through as they are, without wrapping.
            throw rethrow(thrown);
        }
    }

    // Uses a buffer size of 8192 when bit 2 of the mask is set.
    public static long copyToDefault(Reader reader, Writer out, int bufferSize, int mask, Object marker) {
        return copyTo(reader, out, (mask & 2) != 0 ? 8192 : bufferSize);
    }

    // Reads lines from a Reader and calls the action for each line, then closes the reader.
    // If the Reader is not already buffered, wraps it with a BufferedReader.
    public static final void forEachLine(Reader reader, Function1<? super String, Unit> action) {
        reader.getClass();
        action.getClass();
        final BufferedReader buffered;
        // An existing BufferedReader is reused, so the caller's reader is closed at the end as
        // well.
        if (reader instanceof BufferedReader) {
            buffered = (BufferedReader) reader;
        } else {
            buffered = new BufferedReader(reader, 8192);
        }
        try {
            for (Iterator<String> iterator = lineSequence(buffered).iterator(); iterator.hasNext();) {
                String line = iterator.next();
                action.invoke(line);
            }
            Unit result = Unit.INSTANCE;
        } catch (Throwable cause) {
            // Rethrows the original cause. Closing in finally hands that cause to
            // closeAndSuppress.
            try {
                throw cause;
            } finally {
                CloseableUtils.closeAndSuppress(buffered, cause);
            }
        }
        // Normal completion closes with no pending cause.
        CloseableUtils.closeAndSuppress(buffered, null);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable escapes. The return type lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
