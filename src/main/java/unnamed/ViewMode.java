/*
 * Enum of view modes with a JSON adapter. The adapter writes each constant as a lowercase string
 * and reads it back from either a bare string or a tagged object. Tag matching is exact and
 * case-sensitive, so "Edit" reads as OTHER.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public enum ViewMode {
    DEFAULT,
    EDIT,
    VIEW,
    OTHER;

    public static class ViewModeAdapter extends TypeAdapter2<ViewMode> {

        public static final ViewModeAdapter INSTANCE = new ViewModeAdapter();

        /**
         * Accepts either a bare string or an object carrying a ".tag" field. Unknown tags map to
         * OTHER instead of failing. A missing tag throws an IllegalStateException.
         */
        @Override
        public ViewMode read(JsonParserBase parser) {
            String s;
            boolean isString;
            if (parser.getLastToken() == JsonToken4.VALUE_STRING) {
                s = JsonStreams.readCurrentString(parser);
                parser.currentToken();
                isString = true;
            } else {
                JsonStreams.beginObject(parser);
                s = TaggedSerializer.readTag(parser);
                isString = false;
            }
            // The object form must be closed here: its remaining fields are skipped and the object
            // ended, but only when it was opened above.
            if (s != null) {
                ViewMode mode = "default".equals(s) ? ViewMode.DEFAULT
                        : "edit".equals(s) ? ViewMode.EDIT
                        : "view".equals(s) ? ViewMode.VIEW
                        : ViewMode.OTHER;
                if (!isString) {
                    JsonStreams.skipRest(parser);
                    JsonStreams.endObject(parser);
                }
                return mode;
            }
            Intrinsics.throwIllegalState("Required field missing: .tag");
            return null;
        }

        @Override
        public void write(ViewMode mode, JsonWriter generator) throws IOException {
            // Dispatch is by ordinal, so it relies on the declaration order DEFAULT, EDIT, VIEW,
            // OTHER, and reordering the constants changes the written strings. An unknown tag read
            // as OTHER is written back as "other", not as its original text.
            switch (mode.ordinal()) {
                case 0:
                    generator.writeString("default");
                    return;
                case 1:
                    generator.writeString("edit");
                    return;
                case 2:
                    generator.writeString("view");
                    return;
                default:
                    generator.writeString("other");
                    return;
            }
        }
    }
}
