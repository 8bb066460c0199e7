/*
 * Defines three access levels and a JSON adapter for them. The adapter writes each level as a
 * lowercase string tag. It reads back either a bare string or an object carrying a .tag field. Any
 * unrecognised tag reads as OTHER instead of failing.
 */
package unnamed;

import java.io.IOException;

public enum AccessLevel {

    ADMIN_ONLY,
    EVERYONE,
    OTHER;

    public static class Serializer2 extends TypedAdapterBase<AccessLevel> {

        @Override
        public void serialize(AccessLevel value, gg4 generator) throws IOException {
            // Ordinal 0 is ADMIN_ONLY and ordinal 1 is EVERYONE. OTHER falls to the default branch
            // and writes "other".
            switch (value.ordinal()) {
                case 0:
                    generator.writeString("admin_only");
                    break;
                case 1:
                    generator.writeString("everyone");
                    break;
                default:
                    generator.writeString("other");
            }
        }

        @Override
        public AccessLevel deserialize(JsonParser2 parser) {
            String tag = null;
            boolean collapsed = false;
            // A bare string such as "everyone" is the collapsed form and is itself the tag.
            // Otherwise a start object is required, and the tag is read from its .tag field.
            if (parser.getCurrentToken() == TokenType.VALUE_STRING) {
                collapsed = true;
                tag = JsonReaderUtils.readStringValue(parser);
                parser.getLastClearedToken();
            } else {
                JsonReaderUtils.expectStartObject(parser);
                tag = JsonParser3.readTag(parser);
            }

            AccessLevel result;
            if (tag == null) {
                JsonParseExceptionThrower.throwJsonParseException(parser, "Required field missing: .tag");
                result = null;
            } else {
                // Matching uses exact String.equals, so "Everyone" or any unknown tag becomes
                // OTHER.
                if ("admin_only".equals(tag)) {
                    result = AccessLevel.ADMIN_ONLY;
                } else if ("everyone".equals(tag)) {
                    result = AccessLevel.EVERYONE;
                } else {
                    result = AccessLevel.OTHER;
                }

                // Only the object form can hold fields after the tag. Those fields are skipped and
                // the closing brace is checked.
                if (!collapsed) {
                    JsonReaderUtils.skipFields(parser);
                    JsonReaderUtils.expectEndObject(parser);
                }
            }

            return result;
        }

        public static final AccessLevel.Serializer2 INSTANCE = new AccessLevel.Serializer2();
    }
}
