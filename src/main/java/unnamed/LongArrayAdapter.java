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
        return new long[]{};
    }

    @Override
    public void readElement(ElementDecoder elementDecoder, int i, LongArrayBuilder longArrayBuilder, boolean z) {
        long longValue = elementDecoder.readLong(getDescriptor(), i);
        longArrayBuilder.append(longValue);
    }

    @Override
    public int sizeOf(long[] obj) {
        return obj.length;
    }

    @Override
    public LongArrayBuilder wrap(long[] jArr) {
        return new LongArrayBuilder(jArr);
    }

    @Override
    public void writeElements(ValueWriter4 valueWriter, long[] jArr, int i) {
        // Writes only the first i elements; an i above jArr.length throws
        // ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < i; i2++) {
            // Each value is written under its array position, the same kind of index readElement
            // receives.
            valueWriter.encodeLong(getDescriptor(), i2, jArr[i2]);
        }
    }
}
