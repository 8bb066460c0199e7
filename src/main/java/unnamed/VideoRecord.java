/*
 * A video media record that adds an optional duration to the dimensions, location and time taken
 * held by Media. A nested adapter reads and writes it as JSON tagged with the type "video". toJson
 * and toString both serialize through the shared adapter instance and differ only in the boolean
 * they pass. Reading an object also dispatches it to HandlerRegistry together with its JSON text.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;

public class VideoRecord extends Media {
   public final Long duration;

   public VideoRecord(Dimensions3 dimensions, Location2 location, Date time_taken, Long duration) {
      super(dimensions, location, time_taken);
      this.duration = duration;
   }

   public VideoRecord() {
      this(null, null, null, null);
   }

   /**
    * Only objects of exactly the same runtime class can be equal, so a subclass instance never
    * equals a VideoRecord. Each of the four fields is compared null-safely.
    */
   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other == null) {
         return false;
      } else if (other.getClass().equals(this.getClass())) {
         VideoRecord another = (VideoRecord)other;
         if ((this.dimensions == another.dimensions || this.dimensions != null && this.dimensions.equals(another.dimensions))
            && (this.location == another.location || this.location != null && this.location.equals(another.location))
            && (this.timeTaken == another.timeTaken || this.timeTaken != null && this.timeTaken.equals(another.timeTaken))
            && (this.duration == another.duration || this.duration != null && this.duration.equals(another.duration))) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Arrays.hashCode on one element is 31 plus that element's hash, or 31 for a null duration.
      // For example, a super hash of 7 and a null duration give 7 * 31 + 31 = 248.
      int durationHash = Arrays.hashCode(new Object[]{this.duration});
      return super.hashCode() * 31 + durationHash;
   }

   @Override
   public String toJson() {
      return VideoRecord.VideoJsonAdapter.INSTANCE.toJsonString(this, true);
   }

   @Override
   public String toString() {
      return VideoRecord.VideoJsonAdapter.INSTANCE.toJsonString(this, false);
   }

   public static class VideoJsonAdapter extends BridgeTypeAdapter<VideoRecord> {
      public static final VideoRecord.VideoJsonAdapter INSTANCE = new VideoRecord.VideoJsonAdapter();

      @Override
      public VideoRecord readValue(JsonParser2 parser, boolean recognized) {
         Dimensions3 dimensions = null;
         Location2 location_interface = null;
         Date time_taken = null;
         Long duration = null;
         String type = null;
         // When the caller has not already recognised the type, this method reads the object start
         // and the type name itself. "video" is accepted as this class by resetting type to null.
         if (!recognized) {
            JsonReaderUtils.beginObject(parser);
            type = JsonParser3.readTypeName(parser);
            if ("video".equals(type)) {
               type = null;
            }
         }

         if (type == null) {
            // Consumes field/value pairs until the current token is no longer a field name.
            // Unknown keys have their values skipped, and a missing key leaves that field null.
            while (parser.getCurrentToken() == TokenType.FIELD_NAME) {
               String key = parser.getValueAsString();
               parser.getLastClearedToken();
               if ("dimensions".equals(key)) {
                  dimensions = AdapterFactories.nullSafeDelegating(Dimensions3.Adapter.INSTANCE).read(parser);
               } else if ("location".equals(key)) {
                  location_interface = AdapterFactories.nullSafeDelegating(Location2.Adapter.INSTANCE).read(parser);
               } else if ("time_taken".equals(key)) {
                  time_taken = AdapterFactories.nullSafe(AdapterFactories.dateAdapter()).read(parser);
               } else if ("duration".equals(key)) {
                  duration = AdapterFactories.nullSafe(AdapterFactories.primitiveLongAdapter()).read(parser);
               } else {
                  JsonReaderUtils.skipValue(parser);
               }
            }

            VideoRecord object = new VideoRecord(dimensions, location_interface, time_taken, duration);
            // endObject is paired with the earlier beginObject: it runs only when this method
            // opened the object.
            if (!recognized) {
               JsonReaderUtils.endObject(parser);
            }

            HandlerRegistry.dispatch(object, object.toJson());
            return object;
         } else {
            // Any other type name goes to throwUnknownSubtype, and no object is built.
            SubtypeErrors.throwUnknownSubtype(type, parser);
            return null;
         }
      }

      @Override
      public void write(VideoRecord object, gg4 generator, boolean more) throws IOException {
         // When more is false, this method makes the generator calls before and after the fields
         // itself; otherwise the caller surrounds them.
         if (!more) {
            generator.B();
         }

         // The type tag is written before any field so that readValue can check it first. Null
         // fields are left out rather than written as null.
         this.writeType("video", generator);
         if (object.dimensions != null) {
            generator.a("dimensions");
            AdapterFactories.nullSafeDelegating(Dimensions3.Adapter.INSTANCE).write(object.dimensions, generator);
         }

         if (object.location != null) {
            generator.a("location");
            AdapterFactories.nullSafeDelegating(Location2.Adapter.INSTANCE).write(object.location, generator);
         }

         if (object.timeTaken != null) {
            generator.a("time_taken");
            AdapterFactories.nullSafe(AdapterFactories.dateAdapter()).write(object.timeTaken, generator);
         }

         if (object.duration != null) {
            generator.a("duration");
            AdapterFactories.nullSafe(AdapterFactories.primitiveLongAdapter()).write(object.duration, generator);
         }

         if (!more) {
            generator.volatile__2();
         }
      }
   }
}
