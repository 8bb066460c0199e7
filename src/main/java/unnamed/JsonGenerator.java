/*
 * Abstract streaming JSON writer: subclasses supply the token-level writes (array and object
 * starts, field names, strings, numbers, raw characters, flush), and the convenience methods here
 * chain them, writing a field name and then its value. The generator holds a TokenWriter codec
 * that callers set and read back. The nested Feature enum gives each option a single-bit mask
 * taken from its position, so sets of features travel as one int. Two GeneratorFeature bitmasks
 * are built once at class load from the full feature set.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerationException;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public abstract class JsonGenerator implements Closeable, Flushable {
   public TokenWriter codec;
   public static final FeatureBitmask<GeneratorFeature> allFeatures = FeatureBitmask.fromFeatures(GeneratorFeature.values());

   public static final FeatureBitmask<GeneratorFeature> formattedNumbersFeature;
   public static final FeatureBitmask<GeneratorFeature> binaryNativeFeature;

   public TokenWriter getCodec() {
      return this.codec;
   }

   public JsonGenerator setCodec(TokenWriter codec) {
      this.codec = codec;
      return this;
   }

   public abstract JsonGenerator setFeatures(int value);

   /**
    * Always throws; the Jackson exception is built with a null generator, so it carries no
    * generator reference.
    */
   public void reportError(String msg) throws JsonGenerationException {
      throw new JsonGenerationException(msg, (com.fasterxml.jackson.core.JsonGenerator) null);
   }

   public final void ensureStateValid() {
      SeparatorPatterns.fail();
   }

   public abstract void writeStartArray() throws IOException;

   public abstract JsonGenerator writeStartObject();

   public abstract void writeFieldName(String field) throws IOException;

   /**
    * Emits the name before the value; subclasses only need writeFieldName and writeString for this
    * to work.
    */
   public void writeStringField(String field, String value) throws IOException {
      this.writeFieldName(field);
      this.writeString(value);
   }

   public void writeNumberField(String field, long value) throws IOException {
      this.writeFieldName(field);
      this.writeLong(value);
   }

   public abstract void writeRaw(char value) throws IOException;

   public abstract void B() throws IOException;

   public abstract void i() throws IOException;

   public abstract void strictfp__2() throws IOException;

   public abstract void volatile__2() throws IOException;

   public abstract void t(String text) throws IOException;

   public abstract void u(char[] buffer, int offset, int length) throws IOException;

   public abstract void writeBoolean(boolean value) throws IOException;

   public abstract void writeObject(ByteTransform value) throws IOException;

   public abstract void writeString(String value) throws IOException;

   public abstract void writeLong(long value) throws IOException;

   public abstract void writeDouble(double value) throws IOException;

   @Override
   public abstract void flush() throws IOException;

   @Deprecated
   public void writeStartArray(int size) throws IOException {
      this.writeStartArray();
   }

   public static enum Feature {
      AUTO_CLOSE_TARGET(true),
      AUTO_CLOSE_JSON_CONTENT(true),
      FLUSH_PASSED_TO_STREAM(true),
      @Deprecated
      QUOTE_FIELD_NAMES(true),
      @Deprecated
      QUOTE_NON_NUMERIC_NUMBERS(true),
      @Deprecated
      ESCAPE_NON_ASCII(false),
      @Deprecated
      WRITE_NUMBERS_AS_STRINGS(false),
      WRITE_BIGDECIMAL_AS_PLAIN(false),
      STRICT_DUPLICATE_DETECTION(false),
      IGNORE_UNKNOWN(false),
      @Deprecated
      USE_FAST_DOUBLE_WRITER(false),
      @Deprecated
      WRITE_HEX_UPPER_CASE(true);

      /**
       * Equals 1 shifted left by the ordinal, so reordering or inserting constants changes every
       * later mask, e.g. WRITE_HEX_UPPER_CASE at position 11 has mask 2048.
       */
      public final int mask;
      public final boolean enabledByDefault;

      // Combines the masks of all features that are enabled by default.
      public static int collectDefaults() {
         // With the current defaults, positions 0 to 4 and 11 are set, so the result is
         // 1+2+4+8+16+2048 = 2079.
         int flags = 0;
         for (JsonGenerator.Feature feature : values()) {
            if (feature.isEnabled()) {
               flags |= feature.getMask();
            }
         }

         return flags;
      }

      private Feature(boolean enabledByDefault) {
         this.enabledByDefault = enabledByDefault;
         this.mask = 1 << this.ordinal();
      }

      public int getMask() {
         return this.mask;
      }

      public boolean isEnabled() {
         return this.enabledByDefault;
      }

      public boolean enabledIn(int flags) {
         return (flags & this.mask) != 0;
      }
   }

   static {
      // Static initializers run in source order, so allFeatures is already built here; moving its
      // declaration below this block would leave it null.
      formattedNumbersFeature = allFeatures.withFeature(GeneratorFeature.CAN_WRITE_FORMATTED_NUMBERS);
      binaryNativeFeature = allFeatures.withFeature(GeneratorFeature.CAN_WRITE_BINARY_NATIVELY);
   }
}
