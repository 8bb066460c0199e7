/*
 * Serializes Duration2 values as strings, using Duration2.format on write and
 * Duration2.Companion.parse on read, through one shared instance and a primitive string descriptor
 * named kotlin.time.Duration.
 */
package unnamed;

public final class DurationSerializer implements ArrayCodec {
    public static final DurationSerializer instance;
    public static final ParameterizedElement descriptor;

    @Override
    public Object deserialize(Value decoder) {
        // readLong parses the string into the raw long form, which fromRaw turns back into a
        // Duration2.
        return Duration2.fromRaw(readLong(decoder));
    }

    @Override
    public ParameterizedElement getDescriptor() {
        return descriptor;
    }

    public long readLong(Value decoder) {
        // Throws NullPointerException at once when decoder is null.
        decoder.getClass();
        return Duration2.Companion.parse(decoder.decodeString());
    }

    @Override
    public void serialize(ValueSink encoder, Object value) {
        writeLong(encoder, ((Duration2) value).getRawValue());
    }

    public void writeLong(ValueSink encoder, long value) {
        encoder.getClass();
        String formatted = Duration2.format(value);
        encoder.encodeString(formatted);
    }

    static {
        instance = new DurationSerializer();
        descriptor = new PrimitiveDescriptor(
                "kotlin.time.Duration",
                NullLiteral.StringKind.INSTANCE
        );
    }
}
