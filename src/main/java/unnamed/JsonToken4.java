package unnamed;

/**
 * Token types with their textual form (where fixed) and numeric id.
 */
public enum JsonToken4 {
    /**
     * Placeholder token when no current token is available.
     */
    NOT_AVAILABLE(null, -1),

    /**
     * Start of an Object value ('{').
     */
    START_OBJECT("{", 1),
    /**
     * End of an Object value ('}').
     */
    END_OBJECT("}", 2),

    /**
     * Start of an Array value ('[').
     */
    START_ARRAY("[", 3),
    /**
     * End of an Array value (']').
     */
    END_ARRAY("]", 4),

    /**
     * A String token used as a field name.
     */
    FIELD_NAME(null, 5),

    /**
     * An embedded object value.
     */
    VALUE_EMBEDDED_OBJECT(null, 12),

    /**
     * A String token in a value context.
     */
    VALUE_STRING(null, 6),

    /**
     * An integral number value.
     */
    VALUE_NUMBER_INT(null, 7),

    /**
     * A floating-point number value.
     */
    VALUE_NUMBER_FLOAT(null, 8),

    /**
     * The literal "true".
     */
    VALUE_TRUE("true", 9),

    /**
     * The literal "false".
     */
    VALUE_FALSE("false", 10),

    /**
     * The literal "null".
     */
    VALUE_NULL("null", 11)
    ;

    /**
     * Textual representation of the token; {@code null} where it has no fixed text.
     */
    public final String text;

    /**
     * Characters of {@link #text}.
     */
    public final char[] chars;

    /**
     * Bytes of {@link #text}, one per character.
     */
    public final byte[] bytes;

    /**
     * Numeric id of the token.
     */
    public final int id;

    /**
     * True only for VALUE_TRUE and VALUE_FALSE.
     */
    public final boolean isBoolean;

    /**
     * True only for VALUE_NUMBER_INT and VALUE_NUMBER_FLOAT.
     */
    public final boolean isNumeric;

    /**
     * True for START_OBJECT and START_ARRAY.
     */
    public final boolean isStartToken;

    /**
     * True for END_OBJECT and END_ARRAY.
     */
    public final boolean isEndToken;

    /**
     * True for tokens that are neither structural markers, FIELD_NAME nor NOT_AVAILABLE.
     */
    public final boolean isScalarValue;

    /**
     * @param text Textual representation, or null if the token has none
     */
    JsonToken4(String text, int id)
    {
        // Tokens without fixed text leave text, chars and bytes all null, so callers must check
        // before using them.
        if (text == null) {
            this.text = null;
            this.chars = null;
            this.bytes = null;
        } else {
            this.text = text;
            int len = this.text.length();
            this.chars = new char[len];
            this.bytes = new byte[len];
            for (int i = 0; i < len; ++i) {
                this.chars[i] = text.charAt(i);
                // The cast keeps only the low eight bits of each char; bytes match text because
                // every fixed text here is ASCII.
                this.bytes[i] = (byte) text.charAt(i);
            }
        }
        // The id is independent of declaration order: VALUE_EMBEDDED_OBJECT has 12 but is declared
        // before VALUE_STRING (6), so ordinal() and id differ.
        this.id = id;
        // These flags are derived from the numeric id, not from the constant, so changing an id
        // silently changes them.
        this.isBoolean = (id == 10) || (id == 9); // VALUE_FALSE or VALUE_TRUE
        this.isNumeric = (id == 7) || (id == 8); // VALUE_NUMBER_INT or VALUE_NUMBER_FLOAT
        this.isStartToken = (id == 1) || (id == 3); // START_OBJECT or START_ARRAY
        this.isEndToken = (id == 2) || (id == 4); // END_OBJECT or END_ARRAY
        // Anything not structural, not FIELD_NAME (5) and not NOT_AVAILABLE (-1) counts as scalar,
        // which includes VALUE_EMBEDDED_OBJECT (12).
        this.isScalarValue = !isStartToken && !isEndToken && (id != 5) && (id != -1);
    }

    /**
     * @return True if this token type represents a scalar value, false otherwise
     */
    public final boolean isScalarValue() { return isScalarValue; }

    /**
     * @return True if this token type is the END_OBJECT or END_ARRAY marker.
     */
    public final boolean isEndToken() {
        return isEndToken;
    }

    /**
     * @return Textual representation of this token, or null if it has none
     */
    public final String asString() { return text; }

    /**
     * @return True if this token type is the START_OBJECT or START_ARRAY marker.
     */
    public final boolean isStartToken() {
        return isStartToken;
    }

    /**
     * @return Numeric id of this token
     */
    public final int getId() { return id; }
}
