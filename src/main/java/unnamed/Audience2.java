/*
 * Defines a three-value audience enum and its JSON adapter. The adapter writes each value as a
 * lowercase tag string. It reads either a bare string or an object that carries the tag in a
 * ".tag" field.
 */
package unnamed;

import java.io.IOException;

public enum Audience2 {
    ADMIN_ONLY,
    EVERYONE,
    OTHER;

    Audience2() {
    }

    public static class Adapter extends TypeAdapter2<Audience2> {
        public static final Audience2.Adapter INSTANCE = new Audience2.Adapter();

        @Override
        public void serialize(Audience2 item, JsonWriter output) throws IOException {
            switch (item) {
                case ADMIN_ONLY:
                    output.writeString("admin_only");
                    break;
                case EVERYONE:
                    output.writeString("everyone");
                    break;
                default:
                    output.writeString("other");
            }
        }

        @Override
        public Audience2 deserialize(JsonReader2 input) {
            String tag;
            boolean isCompact;
            // A string token means the compact form, with no enclosing object to consume
            // afterwards. Any other token is taken as the start of a tagged object.
            if (input.getLastToken() == JsonToken4.VALUE_STRING) {
                tag = JsonStreams.readStringValue(input);
                input.currentToken();
                isCompact = true;
            } else {
                JsonStreams.expectStart(input);
                tag = TaggedSerializer.readTag(input);
                isCompact = false;
            }

            if (tag != null) {
                Audience2 item;
                if ("admin_only".equals(tag)) {
                    item = Audience2.ADMIN_ONLY;
                } else if ("everyone".equals(tag)) {
                    item = Audience2.EVERYONE;
                } else {
                    // Any unrecognised tag maps to OTHER rather than failing, so "admin_only"
                    // gives ADMIN_ONLY, "everyone" gives EVERYONE, and "guest" gives OTHER.
                    item = Audience2.OTHER;
                }

                // In object form the fields after the tag are skipped, and the closing brace is
                // required so the reader ends past this value.
                if (!isCompact) {
                    JsonStreams.skipChildren(input);
                    JsonStreams.expectEnd(input);
                }

                return item;
            } else {
                // A missing tag reports an error through JsonErrors4 and returns null.
                JsonErrors4.throwError(input, "Required field missing: .tag");
                return null;
            }
        }
    }
}
