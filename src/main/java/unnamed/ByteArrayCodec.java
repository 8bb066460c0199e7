package unnamed;

public final class ByteArrayCodec extends PrimitiveArrayAdapter implements ArrayCodec<UnsignedByteArray> {

    public static final ByteArrayCodec INSTANCE = new ByteArrayCodec();

    public ByteArrayCodec() {
        super(DescriptorBuilder.buildDescriptor(UnsignedByte.Companion));
    }

    public byte[] defaultValue() {
        // The default is an empty array of size 0.
        return UnsignedByteArray.create(0);
    }

    @Override
    public Object createArray() {
        return UnsignedByteArray.box(defaultValue());
    }

    public UnsignedByteArrayBuilder fromBytes(byte[] bytes) {
        return new UnsignedByteArrayBuilder(bytes, null);
    }

    @Override
    public int getSerializedSize(Object object) {
        return computeSize(((UnsignedByteArray) object).unbox());
    }

    public int computeSize(byte[] byteArray) {
        return UnsignedByteArray.getSize(byteArray);
    }

    /**
     * Writes only the first i bytes, each as an inline element at its own index.
     */
    public void writeItems(ValueWriter4 round, byte[] bytes, int i) {
        for (int index = 0; index < i; ++index) {
            round.encodeInlineElement(this.getDescriptor(), index).encodeByte(UnsignedByteArray.get(bytes, index));
        }
    }

    @Override
    public void writeValue(ValueWriter4 rt, Object obj, int i) {
        this.writeItems(rt, ((UnsignedByteArray) obj).unbox(), i);
    }

    @Override
    public void readElement(ElementDecoder rt, int i, Object builder, boolean bl) {
        this.readInto(rt, i, (UnsignedByteArrayBuilder) builder, bl);
    }

    public void readInto(ElementDecoder qt, int i, UnsignedByteArrayBuilder builder, boolean bl) {
        // Each decoded byte is appended to the builder, so call order sets element order.
        builder.append(UnsignedByte.of(qt.readObject(this.getDescriptor(), i).readByte()));
    }

    @Override
    public Object toBytes(Object obj) {
        // Returns a builder holding the unboxed bytes, not a plain array.
        return this.fromBytes(((UnsignedByteArray) obj).unbox());
    }
}
