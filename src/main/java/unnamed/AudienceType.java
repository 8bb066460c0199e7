/*
 * Four audience settings, with a singleton adapter that converts them to and from JSON tag
 * strings. Reading accepts either a bare string or an object carrying a .tag field, and any
 * unrecognized tag becomes OTHER. Writing always emits the bare string form.
 */
package unnamed;

import java.io.IOException;

public enum AudienceType {
    TEAM,
    ANYONE,
    TEAM_AND_APPROVED,
    OTHER;

    /**
     * Returns a new array on each call, in declaration order.
     */
    public static AudienceType[] allValues() {
        return new AudienceType[]{TEAM, ANYONE, TEAM_AND_APPROVED, OTHER};
    }

    public static class Adapter extends TypeAdapter2<AudienceType> {
        public static final AudienceType.Adapter INSTANCE;

        @Override
        public AudienceType read(JsonReader2 parser) {
            boolean collapsed = false;
            String tag;
            // A string token is the collapsed form, such as "team". Otherwise the value is an
            // object such as {".tag":"team"}.
            if (parser.getLastToken() == JsonToken4.VALUE_STRING) {
                collapsed = true;
                tag = JsonStreams.readString(parser);
                parser.currentToken();
            } else {
                JsonStreams.startObject(parser);
                tag = TaggedSerializer.readTag(parser);
            }

            if (tag == null) {
                JsonErrors4.throwMissingRequired(parser, "Required field missing: .tag");
                return null;
            }

            AudienceType value;
            if ("team".equals(tag)) {
                value = AudienceType.TEAM;
            } else if ("anyone".equals(tag)) {
                value = AudienceType.ANYONE;
            } else if ("team_and_approved".equals(tag)) {
                value = AudienceType.TEAM_AND_APPROVED;
            } else {
                value = AudienceType.OTHER;
            }

            // Only the object form still has content and an end token to consume; the collapsed
            // string was already read in full.
            if (!collapsed) {
                JsonStreams.skipValue(parser);
                JsonStreams.endObject(parser);
            }

            return value;
        }

        @Override
        public void write(AudienceType option, JsonWriter out) throws IOException {
            // Dispatches on ordinal, so 0 to 2 depend on the declaration order TEAM, ANYONE,
            // TEAM_AND_APPROVED. OTHER, and any constant added later, writes "other".
            switch (option.ordinal()) {
                case 0:
                    out.value("team");
                    break;
                case 1:
                    out.value("anyone");
                    break;
                case 2:
                    out.value("team_and_approved");
                    break;
                default:
                    out.value("other");
            }

        }

        static {
            AudienceType.Adapter adapter = new AudienceType.Adapter();
            INSTANCE = adapter;
        }
    }
}
