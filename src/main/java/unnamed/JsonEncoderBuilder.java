package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Encoder registry for the JSON format.
 */
public final class JsonEncoderBuilder implements TypedRegistry<JsonEncoderBuilder> {
    /**
     * Used when no encoder matches a type. It writes nothing and fails with the type's canonical
     * name.
     */
    public static final TypeEncoder<Object> defaultEncoder =
            (value, ctx) -> {
                throw new EncodingException(
                        "Couldn't find encoder for type " + value.getClass().getCanonicalName());
            };

    public static final Transform<String> stringEncoder = (value, ctx) -> ctx.writeName(value);

    public static final Transform<Boolean> booleanEncoder = (bool, ctx) -> ctx.writeBoolean(bool);

    public static final DateEncoder dateEncoder = new DateEncoder();

    // Each class is mapped to either an object encoder or a value encoder.
    public final Map<Class<?>, TypeEncoder<?>> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Transform<?>> valueEncoders =
            new HashMap<>();

    public TypeEncoder<Object> fallbackEncoder = defaultEncoder;
    // Null values are not ignored by default.
    public boolean ignoreNullValues = false;

    /**
     * String, Boolean and Date start as value encoders. Registering an object encoder for one of
     * them replaces it.
     */
    public JsonEncoderBuilder() {
        registerValueEncoder(String.class, stringEncoder);
        registerValueEncoder(Boolean.class, booleanEncoder);
        registerValueEncoder(Date.class, dateEncoder);
    }

    // Creates a writer that encodes with the currently registered encoders.
    public ObjectWriter createEncoder() {
        return new ObjectWriter() {
            @Override
            public void write(Object value, Writer writer) throws IOException {
                // The maps, fallback and null flag are read when write runs, not when
                // createEncoder runs. Later registrations therefore affect writers created
                // earlier.
                ValueWriter jsonValueStreamWriter =
                        new ValueWriter(
                                writer,
                                objectEncoders,
                                valueEncoders,
                                fallbackEncoder,
                                ignoreNullValues);
                jsonValueStreamWriter.encode(value, false /*root*/);
                jsonValueStreamWriter.flush();
            }

            @Override
            public String asString(Object value) {
                StringWriter stringWriter = new StringWriter();
                try {
                    write(value, stringWriter);
                } catch (IOException ignored) {
                }
                return stringWriter.toString();
            }
        };
    }

    /**
     * Hands this builder to the configurator and returns it for chaining.
     */
    public JsonEncoderBuilder configure(EncoderConfigurator configurator) {
        configurator.configure(this);
        return this;
    }

    /** Sets whether the created writers ignore null values. */
    public JsonEncoderBuilder setIgnoreNullValues(boolean ignoreNullValues) {
        this.ignoreNullValues = ignoreNullValues;
        return this;
    }

    @Override
    public <T> JsonEncoderBuilder register(
            Class<T> clazz,
            TypeEncoder<? super T> encoder) {
        // Each class stays in exactly one of the two maps, and the latest registration wins.
        // registerValueEncoder does the reverse removal.
        objectEncoders.put(clazz, encoder);
        valueEncoders.remove(clazz);
        return this;
    }

    /**
     * Registers {@link Transform} for a class.
     *
     * <p>Removes any {@link TypeEncoder} previously registered for the same {@code clazz}.
     *
     * @param <T> the type of input object
     * @param clazz type {@link Class}
     * @param encoder the {@link Transform} to use for type {@code clazz}
     */
    public <T> JsonEncoderBuilder registerValueEncoder(
            Class<T> clazz,
            Transform<? super T> encoder) {
        valueEncoders.put(clazz, encoder);
        objectEncoders.remove(clazz);
        return this;
    }

    public static final class DateEncoder implements Transform<Date> {

        public static final DateFormat isoFormat =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            // Formatting in UTC keeps the literal 'Z' suffix correct. For example, epoch 0 becomes
            // "1970-01-01T00:00:00.000Z".
            isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(Date date, JsonStreamWriter ctx) throws IOException {
            ctx.writeName(isoFormat.format(date));
        }
    }
}
