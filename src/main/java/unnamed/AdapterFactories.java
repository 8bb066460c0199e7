/*
 * Builds JSON adapters that read from a JsonParser2 and write to a JsonGenerator. It provides
 * stateless singletons for strings, booleans, doubles, longs, dates and void, plus wrappers that
 * compose them. ListAdapter drives one element adapter across an array. The two nullable wrappers
 * deal with a null token or a null value themselves before handing anything to their delegate.
 * Each scalar read takes its value from the reader first and calls getLastClearedToken before
 * returning it.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParseException;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class AdapterFactories {
   /**
    * The returned adapter handles a VALUE_NULL token and a null value itself and passes everything
    * else to the given adapter unchanged.
    */
   public static <T> JsonReaderUtils<T> nullSafe(final JsonReaderUtils<T> adapter) {
      return new NullableAdapter<>(adapter);
   }

   public static <T> JsonReaderUtils<List<T>> listOf(final JsonReaderUtils<T> adapter) {
      return new ListAdapter<>(adapter);
   }

   public static JsonReaderUtils<String> stringAdapter() {
      return StringAdapter.INSTANCE;
   }

   public static JsonReaderUtils<Boolean> booleanAdapter() {
      return BooleanAdapter.INSTANCE;
   }

   public static JsonReaderUtils<Double> doubleAdapter() {
      return DoubleAdapter.INSTANCE;
   }

   public static JsonReaderUtils<Long> longAdapter() {
      return LongAdapter.INSTANCE;
   }

   /**
    * Returns the same boxed LongAdapter singleton as longAdapter; there is no separate primitive
    * handling here.
    */
   public static JsonReaderUtils<Long> primitiveLongAdapter() {
      return LongAdapter.INSTANCE;
   }

   public static JsonReaderUtils<Date> dateAdapter() {
      return DateAdapter.INSTANCE;
   }

   public static JsonReaderUtils<Void> voidAdapter() {
      return VoidAdapter.INSTANCE;
   }

   public static <T> BridgeTypeAdapter<T> nullSafeDelegating(final BridgeTypeAdapter<T> adapter) {
      return new NullableDelegatingAdapter<>(adapter);
   }

   /**
    * Holds no state, so the single INSTANCE is shared by every caller of stringAdapter, as with
    * the other scalar adapters below.
    */
   public static final class StringAdapter extends JsonReaderUtils<String> {
      public static final StringAdapter INSTANCE = new StringAdapter();

      @Override
      public String read(final JsonParser2 reader) {
         final String value = JsonReaderUtils.readString(reader);
         reader.getLastClearedToken();
         return value;
      }

      @Override
      public void write(final String value, final JsonGenerator writer) throws IOException {
         writer.writeString(value);
      }
   }

   public static final class BooleanAdapter extends JsonReaderUtils<Boolean> {
      public static final BooleanAdapter INSTANCE = new BooleanAdapter();

      @Override
      public Boolean read(final JsonParser2 reader) {
         final Boolean value = reader.getBooleanValue();
         reader.getLastClearedToken();
         return value;
      }

      @Override
      public void write(final Boolean value, final JsonGenerator writer) throws IOException {
         writer.writeBoolean(value);
      }
   }

   public static final class DoubleAdapter extends JsonReaderUtils<Double> {
      public static final DoubleAdapter INSTANCE = new DoubleAdapter();

      @Override
      public Double read(final JsonParser2 reader) {
         final Double value = reader.getDoubleValue();
         reader.getLastClearedToken();
         return value;
      }

      @Override
      public void write(final Double value, final JsonGenerator writer) throws IOException {
         writer.writeDouble(value);
      }
   }

   public static final class LongAdapter extends JsonReaderUtils<Long> {
      public static final LongAdapter INSTANCE = new LongAdapter();

      @Override
      public Long read(final JsonParser2 reader) {
         final Long value = reader.getLongValue();
         reader.getLastClearedToken();
         return value;
      }

      @Override
      public void write(final Long value, final JsonGenerator writer) throws IOException {
         writer.writeLong(value);
      }
   }

   public static final class DateAdapter extends JsonReaderUtils<Date> {
      public static final DateAdapter INSTANCE = new DateAdapter();

      @Override
      public Date read(final JsonParser2 reader) {
         // The timestamp is read as text first, so the raw string is still available for the error
         // message if TimestampFormats.parse rejects it.
         final String value = JsonReaderUtils.readString(reader);
         reader.getLastClearedToken();
         try {
            return TimestampFormats.parse(value);
         } catch (final ParseException e) {
            // JsonParseException is checked and read declares no exceptions, so sneakyThrow throws
            // it unchanged; the leading throw only tells the compiler this path never returns.
            throw sneakyThrow(new JsonParseException(reader, "Malformed timestamp: '" + value + "'", e));
         }
      }

      @Override
      public void write(final Date value, final JsonGenerator writer) throws IOException {
         writer.writeString(TimestampFormats.format(value));
      }

      // Rethrows a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
         // The cast to T is erased at run time, so the original exception object is what gets
         // thrown; at the call site T is inferred as RuntimeException, so no throws clause is
         // required.
         throw (T) thrown;
      }
   }

   public static final class VoidAdapter extends JsonReaderUtils<Void> {
      public static final VoidAdapter INSTANCE = new VoidAdapter();

      @Override
      public Void read(final JsonParser2 reader) {
         // Token checking is left to readNull; this method returns null whatever the reader held.
         JsonReaderUtils.readNull(reader);
         return null;
      }

      @Override
      public void write(final Void value, final JsonGenerator writer) throws IOException {
         writer.writeEndObject();
      }
   }

   public static final class ListAdapter<T> extends JsonReaderUtils<List<T>> {
      /**
       * The same adapter is used for every element, both when reading and when writing.
       */
      public final JsonReaderUtils<T> elementAdapter;

      public ListAdapter(final JsonReaderUtils<T> elementAdapter) {
         this.elementAdapter = elementAdapter;
      }

      @Override
      public List<T> read(final JsonParser2 reader) {
         JsonReaderUtils.beginArray(reader);

         // A new ArrayList is created on each call, so returned lists are never shared between
         // reads.
         final List<T> values = new ArrayList<>();
         // The loop checks only the current token, so each elementAdapter.read must move the
         // reader past its element or the loop never ends; an empty array gives an empty list.
         while (reader.getCurrentToken() != TokenType.END_ARRAY) {
            values.add(elementAdapter.read(reader));
         }

         // The closing bracket is consumed only after the loop has stopped on it.
         JsonReaderUtils.endArray(reader);
         return values;
      }

      @Override
      public void write(final List<T> value, final JsonGenerator writer) throws IOException {
         // The element count goes to the writer before any element is written.
         writer.flushLegacy(value.size());

         for (final T element : value) {
            elementAdapter.write(element, writer);
         }

         writer.writeStartArray();
      }
   }

   public static final class NullableAdapter<T> extends JsonReaderUtils<T> {
      public final JsonReaderUtils<T> delegate;

      public NullableAdapter(final JsonReaderUtils<T> delegate) {
         this.delegate = delegate;
      }

      @Override
      public void write(final T value, final JsonGenerator writer) throws IOException {
         // A null value never reaches the delegate; it goes to writer.writeEndObject instead.
         if (value == null) {
            writer.writeEndObject();
         } else {
            delegate.write(value, writer);
         }
      }

      @Override
      public T read(final JsonParser2 reader) {
         // Only a VALUE_NULL token is intercepted; any other token is left for the delegate to
         // read or reject.
         if (reader.getCurrentToken() == TokenType.VALUE_NULL) {
            // getLastClearedToken is called here just as the scalar adapters call it after taking
            // a value, and then null is returned without the delegate being used.
            reader.getLastClearedToken();
            return null;
         } else {
            return delegate.read(reader);
         }
      }
   }

   /**
    * Applies the same null handling as NullableAdapter to all four BridgeTypeAdapter entry points,
    * and passes the boolean flag through unchanged.
    */
   public static final class NullableDelegatingAdapter<T> extends BridgeTypeAdapter<T> {
      public final BridgeTypeAdapter<T> delegate;

      public NullableDelegatingAdapter(final BridgeTypeAdapter<T> delegate) {
         this.delegate = delegate;
      }

      @Override
      public void write(final T value, final JsonGenerator writer) throws IOException {
         if (value == null) {
            writer.writeEndObject();
         } else {
            delegate.write(value, writer);
         }
      }

      @Override
      public T read(final JsonParser2 reader) {
         if (reader.getCurrentToken() == TokenType.VALUE_NULL) {
            reader.getLastClearedToken();
            return null;
         } else {
            return delegate.read(reader);
         }
      }

      @Override
      public T readValue(final JsonParser2 reader, final boolean flag) {
         if (reader.getCurrentToken() == TokenType.VALUE_NULL) {
            reader.getLastClearedToken();
            return null;
         } else {
            return delegate.readValue(reader, flag);
         }
      }

      @Override
      public void writeValue(final T value, final JsonGenerator writer, final boolean flag)
            throws IOException {
         if (value == null) {
            writer.writeEndObject();
         } else {
            delegate.writeValue(value, writer, flag);
         }
      }
   }
}
