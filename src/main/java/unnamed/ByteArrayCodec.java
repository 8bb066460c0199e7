/*
 * Codec for unsigned byte arrays under one descriptor built from UnsignedByte. Writing emits each
 * of the first size bytes as its own inline element at its index. Reading appends one decoded byte
 * per call to an UnsignedByteArrayBuilder. The Object-typed overrides cast or unbox their argument
 * and forward to typed helpers, so they need UnsignedByteArray or builder instances, or they throw
 * ClassCastException.
 */
package unnamed;

public final class ByteArrayCodec extends PrimitiveArrayAdapter implements ArrayCodec<UnsignedByteArray> {

    /**
     * Shared instance, so the descriptor is built once.
     */
    public static final ByteArrayCodec INSTANCE = new ByteArrayCodec();

    public ByteArrayCodec() {
        super(DescriptorBuilder.buildDescriptor(UnsignedByte.Companion));
    }

    public byte[] defaultValue() {
        // Length-0 array that createArray boxes as the starting value.
        return UnsignedByteArray.create(0);
    }

    @Override
    public Object createArray() {
        return UnsignedByteArray.box(defaultValue());
    }

    public UnsignedByteArrayBuilder fromBytes(byte[] bytes) {
        // Builder seeded with the given bytes; toBytes uses it to turn an existing array into a
        // builder.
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
     * Writes only the first size bytes, each as an inline element at its own index.
     */
    public void writeItems(ValueWriter4 encoder, byte[] bytes, int size) {
        for (int index = 0; index < size; ++index) {
            encoder.encodeInlineElement(this.getDescriptor(), index).encodeByte(UnsignedByteArray.get(bytes, index));
        }
    }

    @Override
    public void writeValue(ValueWriter4 encoder, Object array, int size) {
        this.writeItems(encoder, ((UnsignedByteArray) array).unbox(), size);
    }

    @Override
    public void readElement(ElementDecoder decoder, int index, Object builder, boolean checkIndex) {
        this.readInto(decoder, index, (UnsignedByteArrayBuilder) builder, checkIndex);
    }

    public void readInto(ElementDecoder decoder, int index, UnsignedByteArrayBuilder builder, boolean checkIndex) {
        // index only selects the element to decode; the byte is appended at the builder's end, so
        // ascending index order keeps positions aligned.
        builder.append(UnsignedByte.of(decoder.readObject(this.getDescriptor(), index).readByte()));
    }

    @Override
    public Object toBytes(Object array) {
        return this.fromBytes(((UnsignedByteArray) array).unbox());
    }
}
