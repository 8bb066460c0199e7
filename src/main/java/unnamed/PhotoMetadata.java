/*
 * Photo metadata value with nullable dimensions, location and time taken, compared field by field
 * and turned into JSON by its nested adapter. toString gives the compact JSON form and
 * toPrettyJson the pretty form, both through the same adapter. Deserializing builds an instance
 * from the parsed fields and registers it together with its pretty JSON.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;

public class PhotoMetadata extends Photo {

  /**
   * All three fields start as null.
   */
  public PhotoMetadata() {
    this(null, null, null);
  }

  public PhotoMetadata(Dimensions4 dimensions, GeoLocation location, Date timeTaken) {
    super(dimensions, location, timeTaken);
  }

  /**
   * Requires the exact same runtime class, so a subclass instance never equals a PhotoMetadata;
   * each field matches when both are null or equals() holds.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o == null) {
      return false;
    } else if (o.getClass().equals(this.getClass())) {
      Photo other = (PhotoMetadata) o;
      return (dimensions == other.dimensions || (dimensions != null && dimensions.equals(other.dimensions)))
         && (location == other.location || (location != null && location.equals(other.location)))
         && (timeTaken == other.timeTaken || (timeTaken != null && timeTaken.equals(other.timeTaken)));
    } else {
      return false;
    }
  }

  @Override
  public String toPrettyJson() {
    return PhotoMetadataAdapter.INSTANCE.toJson(this, true);
  }

  /**
   * Depends only on the class name, so every instance has the same hash; this agrees with equals,
   * which also requires the same class.
   */
  @Override
  public int hashCode() {
    return getClass().toString().hashCode();
  }

  @Override
  public String toString() {
    return PhotoMetadataAdapter.INSTANCE.toJson(this, false);
  }

  public static class PhotoMetadataAdapter extends StructSerializer<PhotoMetadata> {
      public static final PhotoMetadataAdapter INSTANCE = new PhotoMetadataAdapter();

      @Override
      public PhotoMetadata deserializeInternal(JsonParserBase parser, boolean json) {
        String subTypeName = null;
        if (!json) {
          JsonStreams.beginObject(parser);
          subTypeName = TaggedSerializer.readTag(parser);
          if ("photo".equals(subTypeName)) {
            subTypeName = null;
          }
        }
        if (subTypeName == null) {
          Dimensions4 dimensions = null;
          GeoLocation location = null;
          Date timeTaken = null;
          // Reads fields while the last token is a field name; unknown names are skipped, a
          // repeated name keeps its last value, and missing fields stay null.
          while (parser.getLastToken() == JsonToken4.FIELD_NAME) {
            String tag = parser.getText();
            parser.currentToken();
            if ("dimensions".equals(tag)) {
              dimensions = Serializers.nullSafeLenient(Dimensions4.DimensionsSerializer.INSTANCE).deserialize(parser);
            } else if ("location".equals(tag)) {
              location = Serializers.nullSafeLenient(GeoLocation.LocationSerializer.INSTANCE).deserialize(parser);
            } else if ("time_taken".equals(tag)) {
              timeTaken = Serializers.nullSafe(Serializers.dateSerializer()).deserialize(parser);
            } else {
              JsonStreams.skipValue(parser);
            }
          }
          PhotoMetadata value = new PhotoMetadata(dimensions, location, timeTaken);
          if (!json) {
            JsonStreams.endObject(parser);
          }
          // Every decoded value is registered with its pretty JSON, which serializes it once more.
          Registry.register(value, value.toPrettyJson());
          return value;
        }
        else {
          SubtypeErrors.throwUnknownTypeTag(subTypeName, parser);
          return null;
        }
      }

      @Override
      public void serialize(PhotoMetadata value, JsonWriter generator, boolean json) throws IOException {
        if (!json) {
          generator.beginObject();
        }
        writeTag("photo", generator);
        if (value.dimensions != null) {
          generator.name("dimensions");
          Serializers.nullSafeLenient(Dimensions4.DimensionsSerializer.INSTANCE).serialize(value.dimensions, generator);
        }
        if (value.location != null) {
          generator.name("location");
          Serializers.nullSafeLenient(GeoLocation.LocationSerializer.INSTANCE).serialize(value.location, generator);
        }
        if (value.timeTaken != null) {
          generator.name("time_taken");
          Serializers.nullSafe(Serializers.dateSerializer()).serialize(value.timeTaken, generator);
        }
        if (!json) {
          generator.endObject();
        }
      }
    }
}
