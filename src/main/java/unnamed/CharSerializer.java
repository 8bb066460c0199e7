/*
 * Serializer for single characters, described as the primitive "kotlin.Char" with the Char kind.
 * Serialize unboxes the value and writes it through the encoder, and deserialize reads it back
 * with getStatic.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CharSerializer implements KSerializer {

    public static final CharSerializer INSTANCE = new CharSerializer();

    public void writeChar(Result encoder, char value) {
        encoder.getClass();
        encoder.writeChar(value);
    }

    public static final Buffer3 descriptor = new PrimitiveDescriptor("kotlin.Char", PrimitiveKind.CharKind.INSTANCE);

    @Override
    public Buffer3 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Result encoder, Object value) {
        // A value that is not a Character throws ClassCastException; null throws
        // NullPointerException on unboxing.
        writeChar(encoder, (Character) value);
    }

    @Override
    public Character deserialize(Value decoder) {
        decoder.getClass();
        return decoder.getStatic();
    }
}
