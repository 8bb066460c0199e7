/*
 * Kotlin serializer for Byte values, exposed as a singleton together with a primitive descriptor
 * named "kotlin.Byte".
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ByteSerializer implements KSerializer<Byte> {

    public static final ByteSerializer INSTANCE = new ByteSerializer();

    public static final ParameterizedElement DESCRIPTOR = new PrimitiveDescriptor("kotlin.Byte", NullLiteral.Companion.INSTANCE);

    @Override
    public ParameterizedElement getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public Byte deserialize(Value decoder) {
        if (decoder == null) {
            throw new NullPointerException();
        }
        // Decoding is delegated entirely to the decoder's getStrict.
        return decoder.getStrict();
    }

    @Override
    public void serialize(ValueSink encoder, Object value) {
        // The value is cast to Number, so any numeric type is narrowed by byteValue, and a
        // non-Number value fails with ClassCastException.
        writeByte(encoder, ((Number) value).byteValue());
    }

    public void writeByte(ValueSink encoder, byte value) {
        if (encoder == null) {
            throw new NullPointerException();
        }
        encoder.writeByte(value);
    }
}
