/*
 * Adapts long arrays to the generic primitive-array codec. Decoding starts from a zero-length
 * array wrapped in a LongArrayBuilder, and each element is read by index and appended. Encoding
 * writes each element one by one against the shared descriptor.
 */
package unnamed;

public final class LongArrayAdapter extends PrimitiveArrayAdapter<Long, long[], LongArrayBuilder> implements ArrayCodec<long[]> {

    public static final LongArrayAdapter INSTANCE = new LongArrayAdapter();

    public LongArrayAdapter() {
        super(DescriptorBuilder.of(
                DefaultHolder2.instance
        ));
    }

    @Override
    public long[] createArray() {
        // Returns a new zero-length array on each call.
        return new long[]{};
    }

    @Override
    public void readElement(ElementDecoder elementDecoder, int index, LongArrayBuilder builder, boolean checkIndex) {
        // Elements are appended in arrival order, so index only selects which slot the decoder
        // reads.
        builder.append(elementDecoder.readLong(getDescriptor(), index));
    }

    @Override
    public int sizeOf(long[] array) {
        return array.length;
    }

    @Override
    public LongArrayBuilder wrap(long[] array) {
        // Wraps the given array in a new builder so later reads can append to it.
        return new LongArrayBuilder(array);
    }

    @Override
    public void writeElements(ValueWriter4 valueWriter, long[] array, int size) {
        // Writes only the first size elements; a size above array.length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            valueWriter.encodeLong(getDescriptor(), i, array[i]);
        }
    }
}
