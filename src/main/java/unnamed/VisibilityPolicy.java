/*
 * Defines five visibility policies and a JSON adapter that writes each one as a lowercase string
 * tag. The adapter reads back a bare string, or an object whose .tag field names the policy. Any
 * tag outside the four known names reads as OTHER, so values the reader does not know do not fail.
 */
package unnamed;

import java.io.IOException;

public enum VisibilityPolicy {

    DEFAULT_PUBLIC,
    DEFAULT_TEAM_ONLY,
    TEAM_ONLY,
    DEFAULT_NO_ONE,
    OTHER;

    public static class Serializer2 extends TypedAdapterBase<VisibilityPolicy> {

        @Override
        public void serialize(VisibilityPolicy value, gg4 generator) throws IOException {
            // Ordinals 0 to 3 follow declaration order, from DEFAULT_PUBLIC to DEFAULT_NO_ONE.
            // OTHER, ordinal 4, falls to the default branch and writes "other".
            switch (value.ordinal()) {
                case 0:
                    generator.writeString("default_public");
                    break;
                case 1:
                    generator.writeString("default_team_only");
                    break;
                case 2:
                    generator.writeString("team_only");
                    break;
                case 3:
                    generator.writeString("default_no_one");
                    break;
                default:
                    generator.writeString("other");
            }

        }

        @Override
        public VisibilityPolicy deserialize(JsonParser2 parser) {
            String tag = null;
            boolean collapsed = false;
            // A bare string such as "team_only" is the collapsed form and carries the tag
            // directly. Otherwise a start object is required, and the tag comes from its .tag
            // field.
            if (parser.getCurrentToken() == TokenType.VALUE_STRING) {
                collapsed = true;
                tag = JsonReaderUtils.readStringValue(parser);
                parser.getLastClearedToken();
            } else {
                JsonReaderUtils.expectStartObject(parser);
                tag = JsonParser3.readTag(parser);
            }

            VisibilityPolicy result;
            // A missing tag is passed to the parse-error helper with a message naming the .tag
            // field. On that path result is set to null.
            if (tag == null) {
                JsonParseExceptionThrower.throwJsonParseException(parser, "Required field missing: .tag");
                result = null;
            } else {
                // Matching uses exact, case-sensitive String.equals. "Team_Only" or an unknown tag
                // becomes OTHER rather than failing.
                if ("default_public".equals(tag)) {
                    result = VisibilityPolicy.DEFAULT_PUBLIC;
                } else if ("default_team_only".equals(tag)) {
                    result = VisibilityPolicy.DEFAULT_TEAM_ONLY;
                } else if ("team_only".equals(tag)) {
                    result = VisibilityPolicy.TEAM_ONLY;
                } else if ("default_no_one".equals(tag)) {
                    result = VisibilityPolicy.DEFAULT_NO_ONE;
                } else {
                    result = VisibilityPolicy.OTHER;
                }

                // Only the object form may carry fields after the tag. They are skipped and the
                // closing brace is checked, so an object such as {".tag": "team_only", "x": 1}
                // still reads as TEAM_ONLY.
                if (!collapsed) {
                    JsonReaderUtils.skipFields(parser);
                    JsonReaderUtils.expectEndObject(parser);
                }
            }

            return result;
        }

        public static final VisibilityPolicy.Serializer2 INSTANCE = new VisibilityPolicy.Serializer2();
    }
}
