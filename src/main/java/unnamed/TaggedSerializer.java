/*
 * Helps JSON serializers that mark a variant with a ".tag" field. writeTag writes the field only
 * for a non-null tag, and readTag returns its value when the parser sits on that field name.
 */
package unnamed;

import java.io.IOException;

public abstract class TaggedSerializer<T> extends JsonStreams<T> {

    public void writeTag(String tag, JsonWriter writer) throws IOException {
        if (tag != null) {
            writer.writeStringField(".tag", tag);
        }
    }

    public static boolean hasTagField(JsonParserBase parser) {
        return parser.getLastToken() == JsonToken4.FIELD_NAME && ".tag".equals(parser.getText());
    }

    public static String readTag(JsonParserBase parser) {
        // When the last token is not the ".tag" field name, this returns null without moving the
        // parser.
        if (!hasTagField(parser)) {
            return null;
        }
        parser.currentToken();
        String value = JsonStreams.readValue(parser);
        parser.currentToken();
        return value;
    }
}
