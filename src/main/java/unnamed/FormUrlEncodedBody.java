/*
 * Writes an object as a form-urlencoded body. writeTo turns the value into a map, skips null
 * entries, expands iterables and arrays into repeated pairs and passes each pair to writeParam.
 * The first flag threads through every call so that "&" appears only between pairs actually
 * written.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;

public class FormUrlEncodedBody extends AbstractDataSource {

    public Object value;
    public boolean escapeSpaces;

    public FormUrlEncodedBody(Object val) {
        super(MediaTypes.FORM_URL_ENCODED);
        setValue(val);
        this.escapeSpaces = false;
    }

    public static boolean writeParam(boolean first, Writer out, String name, Object valueObj, boolean escapeSpaces) throws IOException {
        // Null or empty values are dropped, and first is returned unchanged so the next written
        // pair still gets no leading separator.
        if (valueObj == null || ValueUtils.isEmpty(valueObj)) return first;

        if (first) first = false;
        else out.write("&");

        out.write(name);

        String value;
        // Enums write the name from EnumInfo rather than their toString.
        if (valueObj instanceof Enum) value = EnumInfo.enumName((Enum<?>) valueObj).getName();
        else value = valueObj.toString();

        // The constructor sets escapeSpaces to false, so encode is used unless the field is
        // changed.
        value = (escapeSpaces ? UrlEncoding.encodeSpaces(value) : UrlEncoding.encode(value));
        if (value.length() != 0) out.write("="); // fields with 0 length have no value
        out.write(value);
        return first;
    }

    public FormUrlEncodedBody setValue(Object val) {
        this.value = Checks.requireNonNull(val);
        return this;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // The writer is flushed at the end but not closed, so the stream stays open for the
        // caller.
        Writer writer = new BufferedWriter(new OutputStreamWriter(out, getCharset()));
        boolean first = true;
        for (Map.Entry<String, Object> entry : ValueUtils.toMap(value).entrySet()) {
            Object valueObj = entry.getValue();
            if (valueObj == null) continue;
            // The name is encoded once and reused for each element, so {"t": ["x","y"]} writes
            // t=x&t=y.
            String name = UrlEncoding.encode(entry.getKey());

            Class<?> valueClass = valueObj.getClass();
            if (valueObj instanceof Iterable || valueClass.isArray()) {
                for (Object o : IterableValues.toIterable(valueObj)) {
                    first = writeParam(first, writer, name, o, escapeSpaces);
                }
            } else first = writeParam(first, writer, name, valueObj, escapeSpaces);
        }
        writer.flush();
    }
}
