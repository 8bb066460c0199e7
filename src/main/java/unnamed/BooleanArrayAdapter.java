/*
 * Adapts boolean[] to the primitive-array codec: decoding reads one boolean per element into a
 * BooleanArrayBuilder, encoding writes the first size elements in index order, and the shared
 * INSTANCE can serve every caller.
 */
package unnamed;

public final class BooleanArrayAdapter extends PrimitiveArrayAdapter<Boolean, boolean[], BooleanArrayBuilder> implements ArrayCodec<boolean[]>
{
    public static final BooleanArrayAdapter INSTANCE = new BooleanArrayAdapter();

    public BooleanArrayAdapter()
    {
        super(DescriptorBuilder.build(EmptyHolder.INSTANCE));
    }

    @Override
    public boolean[] createArray()
    {
        return new boolean[0];
    }

    @Override
    public void readElement(ElementDecoder decoder, int index, BooleanArrayBuilder builder, boolean checkIndex)
    {
        if (decoder == null) throw new NullPointerException("decoder");
        if (builder == null) throw new NullPointerException("builder");
        // Only the decoded value reaches the builder; the index goes to the decoder to pick the
        // descriptor element.
        builder.setElement(decoder.readBoolean(getDescriptor(), index));
    }

    @Override
    public int arraySize(boolean[] s) {
        if (s == null) throw new NullPointerException("array");
        return s.length;
    }

    @Override
    public BooleanArrayBuilder wrapArray(boolean[] s) {
        if (s == null) throw new NullPointerException("array");
        return new BooleanArrayBuilder(s);
    }

    @Override
    public void writeArray(ValueWriter4 output, boolean[] s, int size) {
        if (output == null) throw new NullPointerException("encoder");
        if (s == null) throw new NullPointerException("content");

        // size may be smaller than s.length; a size above it throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            output.writeBoolean(getDescriptor(), i, s[i]);
        }
    }
}
