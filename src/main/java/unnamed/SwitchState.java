/*
 * Three-state switch value with a JSON adapter. serialize writes a lowercase tag string.
 * deserialize accepts either a bare tag string or an object carrying a tag; any tag other than
 * "disabled" or "enabled" becomes OTHER. In the object form, the remaining fields are skipped and
 * a closing brace is required.
 */
package unnamed;

import java.io.IOException;

/**
 * Possible states for SwitchState
 */

public enum SwitchState {
    DISABLED,

    ENABLED,

    /**
     * Any tag other than the known ones.
     */
    OTHER;

    /**
     * Builds a new array on each call, in declaration order.
     */
    public static SwitchState[] allValues() {
        return new SwitchState[]{DISABLED, ENABLED, OTHER};
    }
    
    public static class SwitchStateSerializer extends TypedAdapterBase<SwitchState> {
        public static final SwitchStateSerializer INSTANCE = new SwitchStateSerializer();

        @Override
        public void serialize(SwitchState value, JsonWriter2 g)
                throws IOException {
            // A null value throws NullPointerException at the switch.
            switch (value) {
                case DISABLED:
                    g.writeString("disabled");
                    break;
                case ENABLED:
                    g.writeString("enabled");
                    break;
                default:
                    g.writeString("other");
                    break;
            }
        }

        @Override
        public SwitchState deserialize(JsonParser2 p) {
            final String tag;
            // true when the tag came as a plain string rather than inside an object
            final boolean collapsed;
            if (p.getCurrentToken() == TokenType.VALUE_STRING) {
                tag = JsonReaderUtils.readString(p);
                // Moves past the string token that readString has just read.
                p.nextToken();
                collapsed = true;
            } else {
                JsonReaderUtils.expectStartObject(p);
                tag = JsonParser3.readTag(p);
                collapsed = false;
            }

            // A null tag falls through to the parse error below.
            if (tag != null) {
                SwitchState value;
                if ("disabled".equals(tag)) {
                    value = SwitchState.DISABLED;
                }
                else if ("enabled".equals(tag)) {
                    value = SwitchState.ENABLED;
                }
                else {
                    // For example, "paused" reads as OTHER instead of failing, but writing it back
                    // produces "other", not "paused".
                    value = SwitchState.OTHER;
                }

                if (!collapsed) {
                    // Only the object form has fields and a closing brace left to consume.
                    JsonReaderUtils.skipFields(p);

                    JsonReaderUtils.expectEndObject(p);
                }
                return value;
            }

            JsonParseExceptionThrower.throwJsonParseException(p, "Required field missing: " +
                            ".tag");
            // Reached only if throwJsonParseException returns normally; the caller then gets null.
            return null;
        }
    }
}
