/*
 * Models an input that is either a named InputStream or empty. isStream() tells which case
 * applies. asStream() or asEmpty() returns the matching subtype and throws IllegalStateException
 * for the other, so callers should test isStream() before converting. of() builds the stream case.
 */
package unnamed;

import java.io.InputStream;

public abstract class DataSource4 {
   public DataSource4() {
   }

   public abstract boolean isStream();

   public abstract StreamSource asStream();

   public abstract EmptySource asEmpty();

   /**
    * The marker argument is ignored; this constructor only delegates to the no-argument one.
    */
   public DataSource4(DataSourceMarker marker) {
      this();
   }

   public static DataSource4 of(String name, InputStream stream) {
      return new StreamSource(name, stream, null);
   }

   public static class StreamSource extends DataSource4 {
      public final String sourceName;
      public final InputStream stream;

      public StreamSource(String sourceName, InputStream stream) {
         super(null);
         this.sourceName = sourceName;
         this.stream = stream;
      }

      /**
       * The marker is ignored here as well.
       */
      public StreamSource(String sourceName, InputStream stream, DataSourceMarker marker) {
         this(sourceName, stream);
      }

      public String getSourceName() {
         return this.sourceName;
      }

      public InputStream getStream() {
         return this.stream;
      }

      @Override
      public boolean isStream() {
         return true;
      }

      @Override
      public DataSource4.StreamSource asStream() {
         return this;
      }

      @Override
      public DataSource4.EmptySource asEmpty() {
         throw new IllegalStateException();
      }
   }

   public static class EmptySource extends DataSource4 {
      @Override
      public boolean isStream() {
         return false;
      }

      @Override
      public DataSource4.StreamSource asStream() {
         throw new IllegalStateException();
      }

      @Override
      public DataSource4.EmptySource asEmpty() {
         return this;
      }
   }
}
