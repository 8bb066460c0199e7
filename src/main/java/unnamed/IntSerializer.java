/*
 * A single shared serializer for Int values. It reads and writes through the decoder's and
 * encoder's int calls. Its descriptor is a PrimitiveDescriptor named kotlin.Int.
 */
package unnamed;

public final class IntSerializer implements ArrayCodec {
    public static final IntSerializer INSTANCE;
    public static final ParameterizedElement descriptor;

    static {
        INSTANCE = new IntSerializer();
        descriptor = new PrimitiveDescriptor("kotlin.Int", NullLiteral.Companion.INSTANCE);
    }

    @Override
    public ParameterizedElement getDescriptor() {
        return descriptor;
    }

    @Override
    public Integer bootstrapped(Value decoder) {
        return decoder.readInt();
    }

    @Override
    public void serialize(ValueSink encoder, Object o) {
        // The value must be a Number, or the cast throws ClassCastException. A Long or Double is
        // narrowed by intValue, so a Long of 4294967297 is written as 1.
        writeValue(encoder, ((Number) o).intValue());
    }

    public void writeValue(ValueSink encoder, int i) {
        encoder.writeInt(i);
    }
}
