/*
 * Serializes Kotlin Float values through a primitive descriptor named "kotlin.Float".
 */
package unnamed;

public final class FloatTypeAdapter implements ArrayCodec {
    public static final FloatTypeAdapter INSTANCE = new FloatTypeAdapter();

    public static final ParameterizedElement descriptor = new PrimitiveDescriptor("kotlin.Float", NullLiteral.FloatKind.INSTANCE);

    @Override
    public ParameterizedElement getDescriptor() {
        return descriptor;
    }

    @Override
    public void write(ValueSink encoder, Object value) {
        // Any Number is narrowed to float, so a Double 1.5 is written as 1.5f; a non-Number throws
        // ClassCastException.
        encodeFloat(encoder, ((Number) value).floatValue());
    }

    public void encodeFloat(ValueSink encoder, float value) {
        encoder.getClass();
        encoder.writeFloat(value);
    }

    @Override
    public Float read(Value decoder) {
        decoder.getClass();
        // The decoded float is boxed before it is returned.
        return Float.valueOf(decoder.decodeFloat());
    }
}
