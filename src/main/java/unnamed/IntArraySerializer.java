/*
 * Serializes int[] values with kotlinx.serialization through PrimitiveArrayAdapter. Encoding
 * writes each int as an indexed element of the array descriptor, and decoding appends each int it
 * reads to an IntArrayList builder. INSTANCE is one shared instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class IntArraySerializer extends PrimitiveArrayAdapter<Integer, int[], IntArrayList> implements KSerializer<int[]> {
    public static final IntArraySerializer INSTANCE = new IntArraySerializer();

    public IntArraySerializer() {
        // The array descriptor is built around the int element descriptor.
        super(DescriptorBuilder.buildDescriptor(IntElementSerializer.descriptor));
    }

    @Override
    public int[] createArray() {
        return new int[0];
    }

    @Override
    public IntArrayList wrap(final int[] array) {
        return new IntArrayList(array);
    }

    @Override
    public void writeElements(final ValueWriter4 encoder, final int[] content, final int size) {
        int i = 0;
        // Only the first size entries are written, each under its own position as the element
        // index.
        while (i < size) {
            final int index = i++;
            encoder.encodeInt(this.getDescriptor(), index, content[index]);
        }
    }

    @Override
    public int sizeOf(final int[] array) {
        return array.length;
    }

    @Override
    public void readElement(final ElementDecoder decoder, final int index, final IntArrayList builder, final boolean checkIndex) {
        // The index goes to the decoder, but the value is appended at the end of the builder;
        // checkIndex is not read.
        builder.add(decoder.readInt(this.getDescriptor(), index));
    }
}
