/*
 * Codec for unsigned-short collections backed by a short[] storage array. Reading decodes each
 * element by index, converts it with UnsignedShort.fromShort and appends it to a
 * ShortArrayBuilder2. Writing encodes the first size elements of the storage one by one under the
 * shared descriptor.
 */
package unnamed;

public final class ShortArrayAdapter extends PrimitiveArrayCodec implements ValueCodec<UShortCollection> {

    public static final ShortArrayAdapter INSTANCE = new ShortArrayAdapter();

    public ShortArrayAdapter() {
        super(DescriptorBuilder.createDescriptor(UnsignedShort.Companion));
    }

    public ShortArrayBuilder2 wrap(short[] build) {
        return new ShortArrayBuilder2(build, null);
    }

    public short[] newEmptyArray() {
        return UShortCollection.allocate(0);
    }

    @Override
    public int getSize(Object array) {
        return computeSize(((UShortCollection) array).getStorage());
    }

    public void readElement(ElementDecoder decoder, int index, ShortArrayBuilder2 builder, boolean checkIndex) {
        // Decodes the object at this index, unboxes it to a short, converts it to an unsigned
        // value and appends it; checkIndex is not used.
        builder.add(UnsignedShort.fromShort(decoder.readObject(getDescriptor(), index).unbox()));
    }

    @Override
    public Object createArray() {
        // A new collection is always empty, boxing a zero-length storage array.
        return UShortCollection.box(newEmptyArray());
    }

    @Override
    public Object toBuilder(Object array) {
        return wrap(((UShortCollection) array).getStorage());
    }

    @Override
    public void writeArray(ValueWriter4 encoder, Object array, int size) {
        writeElements(encoder, ((UShortCollection) array).getStorage(), size);
    }

    public int computeSize(short[] build) {
        return UShortCollection.sizeOf(build);
    }

    /**
     * Generic entry point that casts the builder and forwards to the typed overload.
     */
    @Override
    public void readElement(ElementDecoder decoder, int index, Object builder, boolean checkIndex) {
        readElement(decoder, index, (ShortArrayBuilder2) builder, checkIndex);
    }

    public void writeElements(ValueWriter4 encoder, short[] content, int size) {
        // Only indices 0 to size-1 are written, so size must not exceed the storage length.
        for (int index = 0; index < size; index++) {
            encoder.encodeElement(getDescriptor(), index).encodeShort(UShortCollection.getElement(content, index));
        }
    }
}
