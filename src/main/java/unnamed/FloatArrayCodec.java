/*
 * Adapts float[] to the element encoder and decoder under a single float descriptor. Decoding
 * appends each float it reads to a FloatList wrapped around an array, and encoding writes elements
 * by index. INSTANCE is a shared instance.
 */
package unnamed;

public final class FloatArrayCodec extends PrimitiveArrayAdapter<Float, float[], FloatList> implements ArrayCodec<float[]> {
    public static final FloatArrayCodec INSTANCE = new FloatArrayCodec();

    public FloatArrayCodec() {
        super(DescriptorBuilder.buildDescriptor(FloatDescriptors.FLOAT));
    }

    @Override
    public float[] createArray() {
        return new float[0];
    }

    @Override
    public void readValue(ElementDecoder decoder, int index, FloatList builder, boolean flag) {
        builder.add(decoder.readFloat(this.getDescriptor(), index));
    }

    @Override
    public int sizeOf(float[] array) {
        return array.length;
    }

    @Override
    public FloatList wrap(float[] array) {
        return new FloatList(array);
    }

    @Override
    public void writeValues(ValueWriter4 encoder, float[] value, int size) {
        // Only indices below size are written, so size must not exceed value.length or an
        // ArrayIndexOutOfBoundsException follows; each element is written with its own index.
        for(int i = 0; i < size; i++) {
            encoder.writeFloat(this.getDescriptor(), i, value[i]);
        }

    }
}
