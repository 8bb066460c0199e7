/*
 * Photo subtype that adds a nullable duration, with a JSON serializer. VideoInfoSerializer writes
 * a "video" tag plus dimensions, location, time_taken and duration, leaving out null fields. It
 * reads them back by field name and skips unknown ones. toString gives compact JSON and
 * toPrettyJson pretty JSON, both through the serializer's shared INSTANCE. equals compares all
 * four fields and needs the same runtime class.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;

public class VideoInfo extends Photo {

    public static class VideoInfoSerializer extends StructSerializer<VideoInfo> {
        public static final VideoInfo.VideoInfoSerializer INSTANCE = new VideoInfo.VideoInfoSerializer();

        @Override
        public VideoInfo deserializeInternal(JsonParserBase parser, boolean fieldsOnly) {
            Dimensions4 dimensions = null;
            String tag;
            // When fieldsOnly is false, the object start is consumed and a tag is read. A "video"
            // tag is cleared to null so parsing continues, and any other non-null tag goes to
            // SubtypeErrors.throwUnknownTypeTag. With fieldsOnly true no tag is read.
            if (!fieldsOnly) {
                JsonStreams.beginObject(parser);
                tag = TaggedSerializer.readTag(parser);
                if ("video".equals(tag)) {
                    tag = null;
                }
            } else {
                tag = null;
            }
            if (tag == null) {
                String field = null;
                GeoLocation location = null;
                Date timeTaken = null;
                Long duration = null;
                // Field order does not matter, and a repeated field keeps its last value. Unknown
                // names are passed to JsonStreams.skipValue so their values are consumed.
                while (parser.getLastToken() == JsonToken4.FIELD_NAME) {
                    field = parser.getText();
                    parser.currentToken();
                    if ("dimensions".equals(field)) {
                        dimensions = (Dimensions4) Serializers.nullSafeLenient(Dimensions4.DimensionsSerializer.INSTANCE).deserialize(parser);
                    } else if ("location".equals(field)) {
                        location = (GeoLocation) Serializers.nullSafeLenient(GeoLocation.LocationSerializer.INSTANCE).deserialize(parser);
                    } else if ("time_taken".equals(field)) {
                        timeTaken = (Date) Serializers.nullSafe(Serializers.dateSerializer()).deserialize(parser);
                    } else if ("duration".equals(field)) {
                        duration = (Long) Serializers.nullSafe(Serializers.longSerializerAlt()).deserialize(parser);
                    } else {
                        JsonStreams.skipValue(parser);
                    }
                }
                // Absent fields stay null, e.g. an object with only "duration": 12 yields a
                // VideoInfo with only duration set.
                VideoInfo returnValue = new VideoInfo(dimensions, location, timeTaken, duration);
                if (!fieldsOnly) {
                    JsonStreams.endObject(parser);
                }
                // Every value read successfully is passed to Registry.register together with its
                // pretty JSON before it is returned.
                Registry.register(returnValue, returnValue.toPrettyJson());
                return returnValue;
            } else {
                SubtypeErrors.throwUnknownTypeTag(tag, parser);
                return null;
            }
        }

        @Override
        public void serializeInternal(VideoInfo value, JsonWriter writer, boolean fieldsOnly) throws IOException {
            if (!fieldsOnly) {
                writer.beginObject();
            }
            // The "video" tag is written even when fieldsOnly is true, after the object start only
            // in the other case.
            writeTag("video", writer);
            // Null fields are left out entirely, so on reading, a field written as null and a
            // missing field both come back as null.
            if (value.dimensions != null) {
                writer.name("dimensions");
                Serializers.nullSafeLenient(Dimensions4.DimensionsSerializer.INSTANCE).serialize(value.dimensions, writer);
            }
            if (value.location != null) {
                writer.name("location");
                Serializers.nullSafeLenient(GeoLocation.LocationSerializer.INSTANCE).serialize(value.location, writer);
            }
            if (value.timeTaken != null) {
                writer.name("time_taken");
                Serializers.nullSafe(Serializers.dateSerializer()).serialize(value.timeTaken, writer);
            }
            if (value.duration != null) {
                writer.name("duration");
                Serializers.nullSafe(Serializers.longSerializerAlt()).serialize(value.duration, writer);
            }
            if (!fieldsOnly) {
                writer.endObject();
            }
        }
    }

    @Override
    public String toPrettyJson() {
        return VideoInfo.VideoInfoSerializer.INSTANCE.toJson(this, true);
    }

    public final Long duration;

    @Override
    public String toString() {
        return VideoInfo.VideoInfoSerializer.INSTANCE.toJson(this, false);
    }

    public VideoInfo() {
        this(null, null, null, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj.getClass().equals(this.getClass())) {
            VideoInfo other = (VideoInfo) obj;
            // Dimensions, location and timeTaken come from Photo; two nulls count as equal. The
            // exact class check means a subclass instance never equals a plain VideoInfo.
            return (
                (
                    (this.dimensions == other.dimensions) || (this.dimensions != null && this.dimensions.equals(other.dimensions))
                ) && (
                    (this.location == other.location) || (this.location != null && this.location.equals(other.location))
                ) && (
                    (this.timeTaken == other.timeTaken) || (this.timeTaken != null && this.timeTaken.equals(other.timeTaken))
                ) && (
                    (this.duration == other.duration) || (this.duration != null && this.duration.equals(other.duration))
                )
            );
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of a one-element array is 31 + the element's hash, so the result is
        // 31*super.hashCode() + 31 + duration's hash. A duration of 5L gives 31*super.hashCode() +
        // 36, and a null duration gives 31*super.hashCode() + 31.
        return 31 * super.hashCode() + Arrays.hashCode(new Object[]{this.duration});
    }

    public VideoInfo(Dimensions4 dimensions, GeoLocation location, Date timeTaken, Long duration) {
        super(dimensions, location, timeTaken);
        this.duration = duration;
    }
}
