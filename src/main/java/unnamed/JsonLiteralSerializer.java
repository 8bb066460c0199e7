/*
 * Converts TaggedText JSON literals. Decoding reads the next element from a JSON decoder and
 * accepts only TaggedText. Encoding writes the content as a string when getEnabled is true or an
 * inline class is set. Otherwise it tries a series of parsers in a fixed order and writes the
 * first typed value that parses.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

/**
 * A class that is able to serialize any instance of [JsonLiteral].
 */
public final class JsonLiteralSerializer implements ArrayCodec<TaggedText> {
    public static final JsonLiteralSerializer INSTANCE = new JsonLiteralSerializer();

    /**
     * One shared primitive descriptor with literal kind, returned by getDescriptor for every call.
     */
    public static final ParameterizedElement descriptor = DescriptorFactory.primitive("kotlinx.serialization.json.JsonLiteral", ValueKind.Literal.INSTANCE);

    @Override
    public ParameterizedElement getDescriptor() {
        return descriptor;
    }

    @Override
    public TaggedText deserialize(Value decoder) {
        SerializableBase element = JsonCodecs.asJsonDecoder(decoder).decodeElement();
        if (!(element instanceof TaggedText)) {
            // The message names the class that was actually found, and the element's own text is
            // passed as input. The offset is -1.
            throw JsonDecodingException.create(-1,
                    "Unexpected JSON element, expected JsonLiteral, had " + Reflection.getOrCreate(element.getClass()),
                    element.toString());
        }
        return (TaggedText) element;
    }

    @Override
    public void serialize(ValueSink encoder, TaggedText value) {
        JsonCodecs.verify(encoder);
        if (value.getEnabled()) {
            encoder.writeString(value.getContent());
            return;
        } else if (value.getInlineClass() != null) {
            encoder.withFilter(value.getInlineClass()).writeString(value.getContent());
            return;
        }

        // The order matters because each parser sees only text that the earlier ones rejected.
        // "42" is written as a long. "1.5" fails the long and unsigned parses and is written as a
        // double. "true" ends up as a boolean, and "abc" falls through to a plain string.
        Number longN = NumberParser2.parseLong(value.getContent());
        if (longN != null) {
            encoder.writeLong(longN.longValue());
            return;
        }

        LongId unsignedL = UnsignedNumbers.parseUnsigned(value.getContent());
        if (unsignedL != null) {
            long unsignedValue = unsignedL.getValue();
            // The unsigned value's raw long bits are written through an encoder built for the
            // LongId descriptor, so it is not emitted as a signed long.
            encoder.withFilter(DescriptorBuilder.of(LongId.Companion).build())
                    .writeLong(unsignedValue);
            return;
        }
        Number doubleN = FloatParser.parseDoubleOrNull(value.getContent());
        if (doubleN != null) {
            encoder.writeDouble(doubleN.doubleValue());
            return;
        }
        Boolean booleanValue = StringSearchKt.parseBooleanOrNull(value.getContent());
        if (booleanValue != null) {
            encoder.writeBoolean(booleanValue.booleanValue());
            return;
        }
        encoder.writeString(value.getContent());
    }
}
