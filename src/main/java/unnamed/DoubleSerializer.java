/*
 * Codec for double values. serialize widens any Number to double and writes it to the sink, and
 * deserialize returns the value's native form. One shared instance exposes a primitive descriptor
 * named kotlin.Double.
 */
package unnamed;

public final class DoubleSerializer implements ArrayCodec {
    public static final DoubleSerializer instance = new DoubleSerializer();

    public void encodeDouble(final ValueSink sink, final double value) {
        sink.writeDouble(value);
    }

    @Override
    public Double deserialize(final Value value) {
        return value.getNative();
    }

    @Override
    public void serialize(final ValueSink sink, final Object o) {
        // The cast accepts any Number, such as an Integer or a Long, while a non-Number argument
        // throws ClassCastException.
        this.encodeDouble(sink, ((Number) o).doubleValue());
    }

    @Override
    public ParameterizedElement getDescriptor() {
        return DoubleSerializer.descriptor;
    }

    static {
        descriptor = new PrimitiveDescriptor("kotlin.Double", NullLiteral.caseValue.descriptor);
    }

    public static final ParameterizedElement descriptor;
}
