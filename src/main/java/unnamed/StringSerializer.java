/*
 * A singleton codec that reads and writes strings straight through the decoder and encoder,
 * described by a primitive descriptor named "kotlin.String".
 */
package unnamed;

public final class StringSerializer implements ArrayCodec<String> {
   public static final StringSerializer INSTANCE;
   public static final ParameterizedElement DESCRIPTOR;

   @Override
   public ParameterizedElement getDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   public String read(Value decoder) {
      return decoder.readString();
   }

   @Override
   public void write(ValueSink encoder, String value) {
      encoder.writeString(value);
   }

   static {
      INSTANCE = new StringSerializer();
      DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", NullLiteral.STRING.INSTANCE);
   }
}
