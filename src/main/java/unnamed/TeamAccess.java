/*
 * Sharing access levels with a JSON serializer that maps each level to a lowercase tag. read
 * accepts either a bare string or an object carrying a .tag field, and any unrecognised tag
 * becomes OTHER. write emits only the bare string form.
 */
package unnamed;

import java.io.IOException;

public enum TeamAccess {
    TEAM,
    ANYONE,
    TEAM_AND_APPROVED,
    OTHER;

    public static class Serializer2 extends TypeAdapter2<TeamAccess> {
        public static final Serializer2 INSTANCE = new Serializer2();

        @Override
        public TeamAccess read(JsonParser jp) {
            boolean expectStartObject;
            String tag;
            // A bare string is the tag itself. The object form instead starts with an opening
            // brace and carries the tag as a field, so its closing brace must be consumed
            // afterwards.
            if (jp.getCurrentToken() == JsonToken.VALUE_STRING) {
                tag = JsonHelper.readStringValue(jp);
                jp.getLastClearedToken();
                expectStartObject = false;
            } else {
                JsonHelper.expectStartObject(jp);
                tag = JsonParseUtils.readTag(jp);
                expectStartObject = true;
            }
            // A missing tag is reported as a parse error.
            if (tag == null) {
                JsonParseExceptionThrower.throwJsonParseException(jp, "Required field missing: .tag");
                return null;
            }
            // Unknown tags such as "team_only", as well as "other" itself, map to OTHER, so
            // writing OTHER and reading it back gives OTHER.
            TeamAccess teamAccess = "team".equals(tag) ? TeamAccess.TEAM : "anyone".equals(tag) ? TeamAccess.ANYONE : "team_and_approved".equals(tag) ? TeamAccess.TEAM_AND_APPROVED : TeamAccess.OTHER;
            // Only the object form has a closing brace to consume; a bare string has already been
            // fully read.
            if (expectStartObject) {
                JsonHelper.expectEndObject(jp);
                JsonHelper.skipFields(jp);
            }
            return teamAccess;
        }

        @Override
        public void write(TeamAccess teamAccess, JsonGenerator writer) throws IOException {
            // Switching on a null value throws NullPointerException, so null can't be written.
            switch (teamAccess) {
                case TEAM:
                    writer.writeString("team");
                    return;
                case ANYONE:
                    writer.writeString("anyone");
                    return;
                case TEAM_AND_APPROVED:
                    writer.writeString("team_and_approved");
                    return;
                default:
                    // OTHER and any other value fall through to "other".
                    writer.writeString("other");
                    return;
            }
        }
    }
}
