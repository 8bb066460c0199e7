/*
 * Three-valued enum with a JSON adapter that maps it to and from "optional", "required" and
 * "other". read accepts either a bare string or a tagged object, and any unrecognised name becomes
 * OTHER.
 */
package unnamed;

import java.io.IOException;

public enum Requiredness {
    OPTIONAL,

    REQUIRED,

    OTHER;

    /**
     * Builds a new array on each call, so callers cannot change a shared one.
     */
    public static Requiredness[] allValues() {
        return new Requiredness[]{OPTIONAL, REQUIRED, OTHER};
    }

    public static class RequirednessAdapter extends TypeAdapter2<Requiredness> {
        public static final RequirednessAdapter INSTANCE = new RequirednessAdapter();

        @Override
        public Requiredness read(JsonParserBase jp) {
            String typeId;
            boolean started;
            // A bare string value is itself the tag. started records that there is no enclosing
            // object to close afterwards.
            if (jp.getLastToken() == JsonToken4.VALUE_STRING) {
                String tag = JsonStreams.readString(jp);
                jp.currentToken();
                typeId = tag;
                started = true;
            } else {
                JsonStreams.skipToNext(jp);
                typeId = TaggedSerializer.readTag(jp);
                started = false;
            }
            if (typeId != null) {
                // Names are compared exactly, so "Optional" or "REQUIRED" map to OTHER.
                Requiredness r = "optional".equals(typeId) ? Requiredness.OPTIONAL
                        : ("required".equals(typeId) ? Requiredness.REQUIRED : Requiredness.OTHER);
                // Only the tagged-object path consumes the remaining object end and token.
                if (!started) {
                    JsonStreams.consumeEnd(jp);
                    JsonStreams.consumeToken(jp);
                }
                return r;
            }
            // When no tag was read, the parse error names the missing .tag field.
            JsonErrors4.throwParseError(jp, "Required field missing: .tag");
            return null;
        }

        @Override
        public void write(Requiredness value, JsonWriter output) throws IOException {
            switch (value) {
                case OPTIONAL:
                    output.writeString("optional");
                    break;
                case REQUIRED:
                    output.writeString("required");
                    break;
                // OTHER lands here. A null value throws NullPointerException at the switch.
                default: {
                    output.writeString("other");
                    break;
                }
            }
        }
    }
}
