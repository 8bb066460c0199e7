/*
 * Holds a media item's dimensions, location and capture time as an immutable value and converts it
 * to and from JSON through MediaAdapter. A non-inline read opens the object and reads a type tag.
 * With no tag, a plain Media is built from the known fields, while "photo" and "video" pass the
 * rest of the object to those subtype adapters. Writing checks the runtime type the same way, and
 * a plain Media writes only its non-null fields. Each object read is passed, with its JSON, to
 * HandlerRegistry.dispatch before it is returned.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;

public class Media {

    /**
     * Media dimensions.
     */
    public final Dimensions3 dimensions;

    /**
     * Media location information.
     */
    public final Location2 location;

    /**
     * Time the media was taken.
     */
    public final Date timeTaken;

    public Media() {
        this(null, null, null);
    }

    /**
     * timeTaken is stored as ExceptionHelper2.truncateToSeconds returns it, so equals and hashCode
     * see that result rather than the argument.
     */
    public Media(Dimensions3 dimensions, Location2 location, Date timeTaken) {
        this.dimensions = dimensions;
        this.location = location;
        this.timeTaken = ExceptionHelper2.truncateToSeconds(timeTaken);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { dimensions, location, timeTaken });
    }

    @Override
    public boolean equals(final Object obj) {

        if (obj == this) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Because the exact classes are compared, a subtype instance never equals a plain Media,
        // even when its three fields are identical.
        if (obj.getClass().equals(this.getClass())) {
            final Media that = (Media) obj;
            return ((this.dimensions == that.dimensions) || (this.dimensions != null && this.dimensions.equals(that.dimensions))) && ((this.location == that.location) || (this.location != null && this.location.equals(that.location))) && ((this.timeTaken == that.timeTaken) || (this.timeTaken != null && this.timeTaken.equals(that.timeTaken)));
        }
        else {
            return false;
        }
    }

    public String toJson() {
        // toJson and toString differ only in the boolean they pass to toJsonValue.
        return MediaAdapter.INSTANCE.toJsonValue(this, true);
    }

    @Override
    public String toString() {
        return MediaAdapter.INSTANCE.toJsonValue(this, false);
    }

    public static class MediaAdapter extends BridgeTypeAdapter<Media> {
        public static final MediaAdapter INSTANCE = new MediaAdapter();

        /**
         * When inline is set, the caller has already opened the object, so no tag is read. The
         * fields are parsed directly and the object is left for the caller to close.
         */
        @Override
        public Media readValue(JsonParser2 in, final boolean inline) {

            String tag = null;

            if (!inline) {
                JsonReaderUtils.beginObject(in);
                tag = JsonParser3.readTypeTag(in);
                if ("".equals(tag)) {
                    // an empty tag means the value carries no subtype
                    tag = null;
                }
            }
            final Media ret;
            if (tag == null) {
                Dimensions3 dimensions = null;
                Location2 location = null;
                Date timeTaken = null;

                // Reads fields until the current token is no longer a field name. Values under any
                // name other than the three known ones are skipped, and missing fields stay null.
                while (in.getCurrentToken() == JsonToken2.FIELD_NAME) {
                    final String name = in.getValueAsString();
                    in.getLastClearedToken();

                    if ("dimensions".equals(name)) {
                        dimensions = (Dimensions3) AdapterFactories.nullSafeDelegating(Dimensions3.DimensionsAdapter.INSTANCE).read(in);
                    }
                    else if ("location".equals(name)) {
                        location = (Location2) AdapterFactories.nullSafeDelegating(Location2.LocationAdapter.INSTANCE).read(in);
                    }
                    else if ("time_taken".equals(name)) {
                        timeTaken = (Date) AdapterFactories.nullSafe(AdapterFactories.dateAdapter()).read(in);
                    }
                    else {
                        JsonReaderUtils.skipValue(in);
                    }
                }

                ret = new Media(dimensions, location, timeTaken);
            }
            else if ("".equals(tag)) {
                ret = INSTANCE.readValue(in, true);
            }
            else if ("photo".equals(tag)) {
                // Subtype adapters are called inline because this method has already opened the
                // object and closes it below.
                ret = Photo.PhotoAdapter.INSTANCE.readValue(in, true);
            }
            else if ("video".equals(tag)) {
                ret = VideoRecord.VideoJsonAdapter.INSTANCE.readValue(in, true);
            }
            else {
                // Any other tag is reported together with the parser, and null is returned only if
                // that call returns.
                SubtypeErrors.throwUnknownSubtype(tag, in);
                return null;
            }

            if (!inline) {
                JsonReaderUtils.endObject(in);
            }

            // Runs for both inline and non-inline reads, subtype results included, and serializes
            // the object again to supply its JSON.
            HandlerRegistry.dispatch(ret, ret.toJson());

            return ret;
        }

        @Override
        public void writeValue(final Media value, JsonGenerator2 out, final boolean inline) throws IOException {
            // Subtypes are handed off before anything is written, with inline passed through
            // unchanged.
            if (value instanceof Photo) {
                Photo.PhotoAdapter.INSTANCE.writeValue((Photo) value, out, inline);
                return;
            }
            if (value instanceof VideoRecord) {
                VideoRecord.VideoJsonAdapter.INSTANCE.writeValue((VideoRecord) value, out, inline);
                return;
            }
            if (!inline) {
                out.writeStartObject();
            }

            // A null field is left out entirely rather than written as JSON null; on reading, a
            // missing field stays null.
            if (value.dimensions != null) {
                out.writeFieldName("dimensions");
                AdapterFactories.nullSafeDelegating(Dimensions3.DimensionsAdapter.INSTANCE).write(value.dimensions, out);
            }

            if (value.location != null) {
                out.writeFieldName("location");
                AdapterFactories.nullSafeDelegating(Location2.LocationAdapter.INSTANCE).write(value.location, out);
            }

            if (value.timeTaken != null) {
                out.writeFieldName("time_taken");
                AdapterFactories.nullSafe(AdapterFactories.dateAdapter()).write(value.timeTaken, out);
            }

            if (!inline) {
                out.writeEndObject();
            }
        }
    }
}
