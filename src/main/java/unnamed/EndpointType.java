/*
 * Enumerates endpoint kinds and serializes them as JSON tags, written as a bare string and read
 * either from a bare string or from an object carrying a tag field.
 */
package unnamed;

import java.io.IOException;

public enum EndpointType {
    ENDPOINT,
    FEATURE,
    OTHER;

    /**
     * Builds a new array on each call.
     */
    public static EndpointType[] allValues() {
        return new EndpointType[]{ENDPOINT, FEATURE, OTHER};
    }

    public static class EndpointTypeAdapter extends AbstractUnionSerializer<EndpointType> {
        public static final EndpointTypeAdapter INSTANCE;

        static {
            INSTANCE = new EndpointTypeAdapter();
        }

        @Override
        public EndpointType read(JsonParserBase reader) {
            String tag;
            // A bare string holds the tag directly; otherwise the tag sits inside an object
            boolean collapsed = true;
            if(reader.getLastToken() == JsonToken4.VALUE_STRING) {
                tag = JsonStreams.readStringValue(reader);
                reader.currentToken();
            }
            else {
                collapsed = false;
                JsonStreams.expectObjectStart(reader);
                tag = TaggedSerializer.readTag(reader);
            }
            if(tag != null) {
                // Any tag other than endpoint or feature, including other, maps to OTHER.
                EndpointType result = "endpoint".equals(tag) ? EndpointType.ENDPOINT : ("feature".equals(tag) ? EndpointType.FEATURE : EndpointType.OTHER);
                // Only the object form has remaining fields and a closing brace to consume.
                if(!collapsed) {
                    JsonStreams.skipRemaining(reader);
                    JsonStreams.consumeObjectEnd(reader);
                }
                return result;
            }
            // A missing tag is reported as a required-field error; null is returned if that call
            // does not throw.
            JsonErrors4.requireField(reader, "Required field missing: .tag");
            return null;
        }

        @Override
        public void write(EndpointType endpointType, JsonOutputWriter writer) throws IOException {
            // Chooses the tag by ordinal, so reordering the constants changes the output: 0 writes
            // endpoint, 1 writes feature, and anything else writes other.
            int ordinal = endpointType.ordinal();
            if(ordinal != 0) {
                if(ordinal != 1) {
                    writer.writeString("other");
                    return;
                }
                writer.writeString("feature");
                return;
            }
            writer.writeString("endpoint");
        }
    }

}
