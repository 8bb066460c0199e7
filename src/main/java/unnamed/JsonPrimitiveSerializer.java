/*
 * Singleton serializer for Label values, described as kotlinx.serialization.json.JsonPrimitive.
 * serialize first checks that the encoder is a JSON encoder. It then sends JsonNull through the
 * null serializer and casts any other value to TaggedText for the literal serializer. deserialize
 * reads the decoder's current JSON element, returns it only if it is a Label and otherwise throws
 * a ParseError that names the element's class.
 */
package unnamed;

public final class JsonPrimitiveSerializer implements ArrayCodec<Label> {
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
    public static final ParameterizedElement descriptor = DescriptorFactory.create(
            "kotlinx.serialization.json.JsonPrimitive", NullLiteral.Kind.INSTANCE,
            new ParameterizedElement[0], null, 8, null);

    @Override
    public void serialize(ValueSink encoder, Label value) {
        JsonElements.verifyJsonEncoder(encoder);
        if (value instanceof JsonNull) {
            encoder.emitTo(JsonNullSerializer.INSTANCE, JsonNull.INSTANCE);
        } else {
            encoder.emitTo(JsonLiteralSerializer.INSTANCE, (TaggedText) value);
        }
    }

    @Override
    public Label deserialize(Value decoder) {
        SerializableBase element = JsonElements.asElement(decoder).getJsonElement();
        if (element instanceof Label) {
            return (Label) element;
        }
        throw ParseError.create(-1, "Unexpected JSON element, expected JsonPrimitive, had " + ReflectionHolder.kotlinClass(element.getClass()), element.toString());
    }

    @Override
    public ParameterizedElement getDescriptor() {
        return descriptor;
    }
}
