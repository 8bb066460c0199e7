/*
 * Immutable photo metadata value (dimensions, location and a capture time normalized by
 * ExceptionUtils3) together with its JSON adapter. The adapter writes PhotoMetadata and VideoInfo
 * values through their own serializers and otherwise emits only the non-null fields. Reading
 * dispatches on a type tag found after the opening brace: a plain Photo when there is no tag, and
 * the subtype adapters for "photo" and "video". toString and toPrettyJson both serialize through
 * the adapter.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;

public class Photo {
    public final Dimensions4 dimensions;
    public final GeoLocation location;
    public final Date timeTaken;

    /**
     * All fields are null, so the adapter writes this value with no fields.
     */
    public Photo() {
        this(null, null, null);
    }

    public Photo(Dimensions4 dimensions, GeoLocation location, Date timeTaken) {
        this.dimensions = dimensions;
        this.location = location;
        // The normalized timestamp is what gets stored, so equals and hashCode compare that value,
        // not the Date passed in.
        this.timeTaken = ExceptionUtils3.truncateToSeconds(timeTaken);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj.getClass().equals(this.getClass())) {
            final Photo other = (Photo) obj;
            // Each field is compared null-safely: two nulls match, and otherwise the left side's
            // equals decides.
            return (this.dimensions == other.dimensions || (this.dimensions != null && this.dimensions.equals(other.dimensions)))
                    && (this.location == other.location || (this.location != null && this.location.equals(other.location)))
                    && (this.timeTaken == other.timeTaken || (this.timeTaken != null && this.timeTaken.equals(other.timeTaken)));
        } else {
            return false;
        }
    }

    public String toPrettyJson() {
        return PhotoJsonAdapter.INSTANCE.toJson(this, true);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, nulls included.
        return Arrays.hashCode(new Object[]{dimensions, location, timeTaken});
    }

    @Override
    public String toString() {
        return PhotoJsonAdapter.INSTANCE.toJson(this, false);
    }

    public static class PhotoJsonAdapter extends StructSerializer<Photo> {
        public static final PhotoJsonAdapter INSTANCE = new PhotoJsonAdapter();

        @Override
        public void write(Photo value, JsonWriter g, boolean collapsed) throws IOException {
            // Subtypes are checked first so that their own serializers write their extra fields;
            // the collapsed flag is passed on unchanged.
            if (value instanceof PhotoMetadata) {
                PhotoMetadata.PhotoMetadataAdapter.INSTANCE.write((PhotoMetadata) value, g, collapsed);
                return;
            } else if (value instanceof VideoInfo) {
                VideoInfo.VideoInfoSerializer.INSTANCE.write((VideoInfo) value, g, collapsed);
                return;
            } else {
                // In collapsed mode the caller owns the surrounding object, so only the field
                // entries are written.
                if (!collapsed) {
                    g.beginObject();
                }

                // Null fields are left out rather than written as null, and reading tolerates this
                // because missing fields stay null.
                if (value.dimensions != null) {
                    g.name("dimensions");
                    Serializers.nullSafeLenient(Dimensions4.DimensionsSerializer.INSTANCE).serialize(value.dimensions, g);
                }

                if (value.location != null) {
                    g.name("location");
                    Serializers.nullSafeLenient(GeoLocation.LocationSerializer.INSTANCE).serialize(value.location, g);
                }

                if (value.timeTaken != null) {
                    g.name("time_taken");
                    Serializers.nullSafe(Serializers.dateSerializer()).serialize(value.timeTaken, g);
                }

                if (!collapsed) {
                    g.endObject();
                }

            }
        }

        @Override
        public Photo deserializeInternal(JsonParserBase p, boolean collapsed) {
            String tag = null;
            // A tag is read only when this call opens the object itself; collapsed calls start
            // with no tag and parse fields directly.
            if (!collapsed) {
                JsonStreams.beginObject(p);
                tag = TaggedSerializer.readTag(p);
                // An empty tag counts as no tag, which yields a plain Photo.
                if ("".equals(tag)) {
                    tag = null;
                }

            }

            Photo value;
            if (tag == null) {
                Dimensions4 dimensions = null;
                GeoLocation location = null;
                Date timeTaken = null;
                // Reads fields while the last token is a field name; unknown fields are skipped,
                // and a repeated field keeps its last value.
                while (p.getLastToken() == JsonToken4.FIELD_NAME) {
                    String field = p.getText();
                    p.currentToken();
                    if ("dimensions".equals(field)) {
                        dimensions = Serializers.nullSafeLenient(Dimensions4.DimensionsSerializer.INSTANCE).deserialize(p);
                    } else if ("location".equals(field)) {
                        location = Serializers.nullSafeLenient(GeoLocation.LocationSerializer.INSTANCE).deserialize(p);
                    } else if ("time_taken".equals(field)) {
                        timeTaken = Serializers.nullSafe(Serializers.dateSerializer()).deserialize(p);
                    } else {
                        JsonStreams.skipValue(p);
                    }
                }

                value = new Photo(dimensions, location, timeTaken);
            } else if ("".equals(tag)) {
                value = INSTANCE.deserializeInternal(p, true);
            } else if ("photo".equals(tag)) {
                value = PhotoMetadata.PhotoMetadataAdapter.INSTANCE.deserializeInternal(p, true);
            } else if ("video".equals(tag)) {
                value = VideoInfo.VideoInfoSerializer.INSTANCE.deserializeInternal(p, true);
            } else {
                // Unknown tags are reported through SubtypeErrors; the null return comes only
                // after that call.
                SubtypeErrors.throwUnknownTypeTag(tag, p);
                return null;
            }

            if (!collapsed) {
                JsonStreams.endObject(p);
            }
            // Every value read here, including subtype values, is registered with its pretty JSON
            // before it is returned.
            Registry.register(value, value.toPrettyJson());
            return value;
        }
    }
}
