/*
 * Turns objects into JSON bytes or strings and parses JSON back into objects, with subclasses
 * supplying the writer and parsers. Every write goes through encode, which buffers UTF-8 output in
 * memory, pretty-printed on request; the string forms decode that buffer as UTF-8. Reads hand the
 * input to a parser and read the requested type.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class JsonCodec {
    public abstract JsonStreamWriter2 writerFor(OutputStream stream, Charset charset);

    public abstract JsonParser stringParser(String json);

    public abstract JsonParser readerParser(Reader reader);

    public abstract JsonParser streamParser(InputStream stream, Charset charset);

    public abstract JsonParser streamParser(InputStream stream);

    public final byte[] toBytes(Object data) {
        ByteArrayOutputStream baos = encode(data, false);
        return baos.toByteArray();
    }

    public final ByteArrayOutputStream encode(Object data, boolean pretty) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Always UTF-8, which toJsonString relies on when it decodes the buffer.
        JsonStreamWriter2 writer = writerFor(baos, StandardCharsets.UTF_8);
        if (pretty) {
            writer.setPretty();
        }
        writer.write(data);
        // Flushing before returning pushes any output the writer still holds into baos; without it
        // the bytes could be cut short.
        writer.flush();
        return baos;
    }

    public final String toPrettyJson(Object data) {
        return toJsonString(data, true);
    }

    public final String toJson(Object data) {
        return toJsonString(data, false);
    }

    public final String toJsonString(Object data, boolean pretty) {
        try {
            ByteArrayOutputStream baos = encode(data, pretty);
            return baos.toString("UTF-8");
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw only lets the method end without a return.
            throw sneakyThrow(e);
        }
    }

    public final <T> T fromStream(InputStream in, Class<T> type) {
        // Uses the overload without a charset, so the subclass decides the encoding.
        return streamParser(in).read(type);
    }

    public final <T> T fromReader(Reader in, Class<T> type) {
        return readerParser(in).read(type);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
