/*
 * Supplies JsonStreams adapters for strings, longs, dates, booleans, doubles and null, plus
 * wrappers that serialize lists element by element or let a value be null. Each scalar adapter
 * takes the value at the parser's current token and then calls currentToken(). ListAdapter's read
 * loop relies on each element read moving the parser forward, so new adapters must keep that
 * order. Scalar adapters are stateless singletons returned by the factory methods, while the
 * wrappers are built fresh around a delegate on each call.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParseException;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class Serializers {

    /**
     * String serializer
     */
    public static JsonStreams<String> stringSerializer() {
        return StringAdapter.INSTANCE;
    }

    /**
     * Long serializer
     */
    public static final class LongAdapter extends JsonStreams<Long> {
        public static final LongAdapter INSTANCE = new LongAdapter();

        @Override
        public void write(Long aLong, JsonWriter co) throws IOException {
            co.writeLong(aLong);
        }

        @Override
        public Long read(JsonParserBase xo) {
            // The value must be taken before currentToken() is called, or the read would see the
            // following token instead.
            Long longValue = xo.getLongValue();
            xo.currentToken();
            return longValue;
        }
    }


    /**
     * Long serializer
     */
    public static JsonStreams<Long> longSerializer() {
        return LongAdapter.INSTANCE;
    }

    /**
     * Long serializer
     */
    public static JsonStreams<Long> longSerializerAlt() {
        // Returns the very same singleton as longSerializer, so the two are interchangeable.
        return LongAdapter.INSTANCE;
    }

    /**
     * Date serializer
     */
    public static final class DateAdapter extends JsonStreams<Date> {
        public static final DateAdapter INSTANCE = new DateAdapter();

        @Override
        public void write(Date date, JsonWriter co) throws IOException {
            // Dates travel as strings from DateParser.format and come back through
            // DateParser.parse, so both must use a matching format.
            co.writeString(DateParser.format(date));
        }

        @Override
        public Date read(JsonParserBase xo) {
            String clazz = readString(xo);
            // The parser is advanced before parsing. On a malformed timestamp it has therefore
            // already moved past the bad string when the exception is built.
            xo.currentToken();

            try {
                return DateParser.parse(clazz);
            } catch (ParseException pe) {
                // The checked ParseException is wrapped in a JsonParseException that carries the
                // parser and the offending text. It is then thrown unchecked because read declares
                // no checked exceptions. The throw keyword is only there for Java's return rules,
                // since sneakyThrow never returns.
                throw sneakyThrow(new JsonParseException(xo, "Malformed timestamp: '" + clazz + "'", pe));
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            // The cast to E is unchecked and erased at runtime, so the original exception object
            // propagates unchanged.
            throw (E) thrown;
        }
    }


    /**
     * Date serializer
     */
    public static JsonStreams<Date> dateSerializer() {
        return DateAdapter.INSTANCE;
    }

    /**
     * Boolean serializer
     */
    public static final class BooleanAdapter extends JsonStreams<Boolean> {
        public static final BooleanAdapter INSTANCE = new BooleanAdapter();

        @Override
        public void write(Boolean aBoolean, JsonWriter co) throws IOException {
            co.writeBoolean(aBoolean);
        }

        @Override
        public Boolean read(JsonParserBase xo) {
            Boolean booleanValue = xo.getBooleanValue();
            xo.currentToken();
            return booleanValue;
        }
    }

    /**
     * Boolean serializer
     */
    public static JsonStreams<Boolean> booleanSerializer() {
        return BooleanAdapter.INSTANCE;
    }

    /**
     * Double serializer
     */
    public static final class DoubleAdapter extends JsonStreams<Double> {
        public static final DoubleAdapter INSTANCE = new DoubleAdapter();

        @Override
        public void write(Double aDouble, JsonWriter co) throws IOException {
            co.writeDouble(aDouble);
        }

        @Override
        public Double read(JsonParserBase xo) {
            Double doubleValue = xo.getDoubleValue();
            xo.currentToken();
            return doubleValue;
        }
    }

    /**
     * Double serializer
     */
    public static JsonStreams<Double> doubleSerializer() {
        return DoubleAdapter.INSTANCE;
    }

    /**
     * Void serializer
     */
    public static final class VoidAdapter extends JsonStreams<Void> {
        public static final VoidAdapter INSTANCE = new VoidAdapter();

        @Override
        public void write(Void aVoid, JsonWriter co) throws IOException {
            // Always emits JSON null, whatever is passed in.
            co.writeNull();
        }

        @Override
        public Void read(JsonParserBase xo) {
            // The current value is skipped without being inspected, and the result is always null.
            skipValue(xo);
            return null;
        }
    }

    /**
     * Void serializer
     */
    public static JsonStreams<Void> voidSerializer() {
        return VoidAdapter.INSTANCE;
    }

    public static <T> JsonStreams<List<T>> listSerializer(JsonStreams<T> delegate) {
        // Each call builds a new ListAdapter around the element serializer.
        return new ListAdapter<>(delegate);
    }

    public static final class ListAdapter<T> extends JsonStreams<List<T>> {
        public final JsonStreams<T> delegate;

        public ListAdapter(JsonStreams<T> delegate) {
            super();
            this.delegate = delegate;
        }

        @Override
        public void write(List<T> t, JsonWriter co) throws IOException {
            List<T> list = t;
            // The element count goes into the header before any element. An empty list writes a
            // header of 0 followed directly by the array end. A null list throws on size().
            co.writeArrayHeader(list.size());

            for (T element : list) {
                delegate.write(element, co);
            }

            co.writeArrayEnd();
        }

        @Override
        public List<T> read(JsonParserBase xo) {
            // Requires the parser to be at an array start. For [1,2], this makes two delegate
            // reads, sees END_ARRAY, then checks the array end.
            expectArrayStart(xo);
            List<T> result = new ArrayList<T>();

            // The loop ends only because each delegate read advances the parser. An empty array
            // skips the loop and returns an empty list.
            while (xo.getLastToken() != JsonToken4.END_ARRAY) {
                result.add(this.delegate.read(xo));
            }

            expectArrayEnd(xo);
            return result;
        }

    }

    /**
     * Handles null on both sides. It writes JSON null for a null value. On read, a VALUE_NULL
     * token is stepped past and null is returned; any other token goes to the delegate untouched.
     */
    public static final class NullSafeAdapter<T> extends JsonStreams<T> {
        public NullSafeAdapter(JsonStreams<T> delegate) {
            super();
            this.delegate = delegate;
        }

        public final JsonStreams<T> delegate;

        @Override
        public void write(T t, JsonWriter co) throws IOException {
            if (t == null) {
                co.writeNull();
            } else {
                this.delegate.write(t, co);
            }

        }

        @Override
        public T read(JsonParserBase xo) {
            if (xo.getLastToken() == JsonToken4.VALUE_NULL) {
                // Stepping past the null token lets the next read, such as the next list element,
                // start on the following input.
                xo.currentToken();
                return null;
            } else {
                return this.delegate.read(xo);
            }
        }


    }

    /**
     * Applies the same null handling as NullSafeAdapter, and also covers StructSerializer's
     * deserializeInternal and writeValue paths. That way a null struct value is accepted whichever
     * entry point is used. The extra boolean arguments pass through unchanged.
     */
    public static final class NullSafeLenientAdapter<T> extends StructSerializer<T> {
        public final StructSerializer<T> delegate;

        public NullSafeLenientAdapter(StructSerializer<T> delegate) {
            super();
            this.delegate = delegate;
        }

        @Override
        public void write(T t, JsonWriter co) throws IOException {
            if (t == null) {
                co.writeNull();
            } else {
                this.delegate.write(t, co);
            }

        }

        @Override
        public T read(JsonParserBase xo) {
            if (xo.getLastToken() == JsonToken4.VALUE_NULL) {
                xo.currentToken();
                return null;
            } else {
                return this.delegate.read(xo);
            }
        }

        @Override
        public T deserializeInternal(JsonParserBase xo, boolean resolveFlag) {
            if (xo.getLastToken() == JsonToken4.VALUE_NULL) {
                xo.currentToken();
                return null;
            } else {
                return this.delegate.deserializeInternal(xo, resolveFlag);
            }
        }

        @Override
        public void writeValue(T t, JsonWriter co, boolean useJsonName) throws IOException {
            if (t == null) {
                co.writeNull();
            } else {
                this.delegate.writeValue(t, co, useJsonName);
            }

        }

    }

    public static <T> JsonStreams<T> nullSafe(JsonStreams<T> serializer) {
        // Each call wraps in a new adapter. Wrapping an already null-safe serializer just adds a
        // second identical check.
        return new NullSafeAdapter<>(serializer);
    }


    public static final class StringAdapter extends JsonStreams<String> {
        public static final StringAdapter INSTANCE = new StringAdapter();

        @Override
        public void write(String s, JsonWriter co) throws IOException {
            co.writeString(s);
        }

        @Override
        public String read(JsonParserBase xo) {
            // The text is read before advancing, the same order DateAdapter uses.
            String string = readString(xo);
            xo.currentToken();
            return string;
        }
    }


    public static <T> StructSerializer<T> nullSafeLenient(StructSerializer<T> serializer) {
        // The StructSerializer counterpart of nullSafe, returning a fresh NullSafeLenientAdapter
        // each time.
        return new NullSafeLenientAdapter<>(serializer);
    }

}
