/*
 * Singleton serializer described as kotlin.UByte. It writes and reads one byte through the encoder
 * or decoder scoped to its descriptor, and boxes or unboxes UByte for the generic deserialize and
 * serialize entry points.
 */
package unnamed;

public final class UByteSerializer implements ArrayCodec {
   public static final UByteSerializer INSTANCE = new UByteSerializer();
   public static final ParameterizedElement descriptor = LocalizationHelper.createProperty("kotlin.UByte", SerializerFactory.create(SingletonHolder.instance));

   @Override
   public Object deserialize(Value decoder) {
      return UByte.box(this.deserializeUByte(decoder));
   }

   @Override
   public ParameterizedElement getDescriptor() {
      return descriptor;
   }

   /**
    * A null decoder fails through getClass before any read.
    */
   public byte deserializeUByte(Value decoder) {
      decoder.getClass();
      return UByte.constructorImpl(decoder.forDescriptor(this.getDescriptor()).readByte());
   }

   @Override
   public void serialize(ValueSink encoder, Object value) {
      this.serializeUByte(encoder, ((UByte)value).unboxImpl());
   }

   /**
    * A null encoder likewise fails before anything is written.
    */
   public void serializeUByte(ValueSink encoder, byte value) {
      encoder.getClass();
      encoder.forDescriptor(this.getDescriptor()).writeByte(value);
   }
}
