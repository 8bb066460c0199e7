/*
 * Serializes a JSON array value by handing it to a list serializer whose elements use
 * SerializerHolder.INSTANCE, after JsonFormatChecks has checked the encoder or decoder. The
 * descriptor is that list's descriptor under the kotlinx.serialization JsonArray serial name. The
 * serializer and the descriptor are each kept as a single instance created in a static
 * initializer, and getDescriptor returns the shared one.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

public final class JsonArraySerializer implements ValueSerializer<JsonArrayValue> {
   public static final JsonArraySerializer INSTANCE;
   public static final Buffer3 descriptor;

   public JsonArraySerializer() {
   }

   @Override
   public JsonArrayValue deserialize(Value decoder) {
      JsonFormatChecks.verifyDecoder(decoder);
      // The list decoded with the element serializer is wrapped in a new JsonArrayValue.
      return new JsonArrayValue((List)SerializerBuilders.listOf(SerializerHolder.INSTANCE).deserialize(decoder));
   }

   @Override
   public void serialize(Result encoder, JsonArrayValue value) {
      JsonFormatChecks.verifyEncoder(encoder);
      SerializerBuilders.listOf(SerializerHolder.INSTANCE).serialize(encoder, value);
   }

   static {
      JsonArraySerializer instance = new JsonArraySerializer();
      INSTANCE = instance;
      // The field is assigned the nested descriptor's singleton, so every call to getDescriptor
      // returns the same object.
      descriptor = Descriptor.INSTANCE;
   }

   @Override
   public Buffer3 getDescriptor() {
      return descriptor;
   }

   /**
    * Wraps the list descriptor so that size, element names, indexes, flags, type info and
    * annotations all come from the list, while getName reports the JSON array serial name instead.
    */
   public static final class Descriptor implements Buffer3 {
      public static final JsonArraySerializer.Descriptor INSTANCE;
      public static final String SERIAL_NAME;
      public final Buffer3 delegate;

      static {
         JsonArraySerializer.Descriptor instance = new JsonArraySerializer.Descriptor();
         INSTANCE = instance;
         SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
      }

      public Descriptor() {
         // The delegate is fetched once per instance, and this class itself creates only INSTANCE.
         this.delegate = SerializerBuilders.listOf(SerializerHolder.INSTANCE).getDescriptor();
      }

      @Override
      public Buffer3 withOffset(int index) {
         return this.delegate.withOffset(index);
      }

      @Override
      public ResultBase getTypeInfo() {
         return this.delegate.getTypeInfo();
      }

      @Override
      public String getName() {
         return SERIAL_NAME;
      }

      @Override
      public boolean hasFlag(int index) {
         return this.delegate.hasFlag(index);
      }

      @Override
      public int getSize() {
         return this.delegate.getSize();
      }

      @Override
      public List<Annotation> getAnnotations() {
         return this.delegate.getAnnotations();
      }

      @Override
      public String getNameAt(int index) {
         return this.delegate.getNameAt(index);
      }

      @Override
      public boolean isInline() {
         return this.delegate.isInline();
      }

      @Override
      public boolean isDeprecated() {
         return this.delegate.isDeprecated();
      }

      @Override
      public List<Annotation> getAnnotationsAt(int index) {
         return this.delegate.getAnnotationsAt(index);
      }

      @Override
      public int indexOf(String name) {
         return this.delegate.indexOf(name);
      }
   }
}
