/*
 * Serialization adapter for unsigned-int collections backed by plain int arrays, shared through
 * INSTANCE and built on a descriptor for UnsignedInt. Reading decodes one element at a time and
 * appends it to a GrowableIntArray that wraps the storage. Writing emits the first size ints of
 * the storage in order. The Object-typed overrides cast to UIntArrayCollection or GrowableIntArray
 * and delegate to typed helpers.
 */
package unnamed;

public final class IntArrayCodec extends PrimitiveArrayAdapter implements ArrayCodec<UIntArrayCollection> {
  public static final IntArrayCodec INSTANCE = new IntArrayCodec();

  public IntArrayCodec() {
    super(DescriptorBuilder.createDescriptor(UnsignedInt.Companion));
  }

  public int[] createEmptyArray() {
    return StorageUtils.allocateStorage(0);
  }

  @Override
  public int getSize(Object collection) {
    return getArraySize(((UIntArrayCollection) collection).getStorage());
  }

  public void readInto(ElementDecoder decoder, int index, GrowableIntArray value, boolean checkIndex) {
    value.getClass();
    // The decoded value is appended instead of stored at index, so elements end up in the order
    // they are read.
    int decoded = decoder.readObject(this.getDescriptor(), index)
        .getValue();
    value.add(UnsignedInt.constructorImpl(decoded));
  }

  @Override
  public Object createArray() {
    return UIntArrayCollection.of(this.createEmptyArray());
  }

  @Override
  public Object wrapObject(Object collection) {
    return this.wrap(((UIntArrayCollection) collection).getStorage());
  }

  @Override
  public void writeValue(ValueWriter4 writer4, Object array, int index) {
    this.writeArray(writer4, ((UIntArrayCollection) array).getStorage(), index);
  }

  public int getArraySize(int[] array) {
    array.getClass();
    return StorageUtils.getSize(array);
  }

  public GrowableIntArray wrap(int[] array) {
    array.getClass();
    return new GrowableIntArray(array, null);
  }

  @Override
  public void readElement(ElementDecoder decoder, int index, Object value, boolean checkIndex) {
    this.readInto(decoder, index, (GrowableIntArray) value, checkIndex);
  }

  public void writeArray(ValueWriter4 writer4, int[] array, int size) {
    writer4.getClass();
    array.getClass();
    // The size comes from writeValue's index argument, and each element is written under its own
    // position i with the shared descriptor.
    for (int i = 0; i < size; i++) {
      writer4.writeElement(this.getDescriptor(), i)
          .writeInt(StorageUtils.getIndex(array, i));
    }
  }
}
