package unnamed;

/**
 * Token kinds with their textual form and numeric id.
 */
public enum TokenType {

    /**
     * The only token with a negative id; it has no text.
     */
    NOT_AVAILABLE(null, -1),

    START_OBJECT("{", 1),

    END_OBJECT("}",  2),

    START_ARRAY("[", 3),

    END_ARRAY("]", 4),

    FIELD_NAME(null, 5),

    /**
     * Ids do not follow declaration order (12 comes before 6), so use id, not ordinal.
     */
    VALUE_EMBEDDED_OBJECT(null, 12),

    VALUE_STRING(null, 6),

    VALUE_NUMBER_INT(null, 7),

    VALUE_NUMBER_FLOAT(null, 8),

    VALUE_TRUE("true", 9),

    VALUE_FALSE("false", 10),

    VALUE_NULL("null", 11);

    public final String text;
    public final char[] chars;
    public final byte[] bytes;
    public final int id;
    public final boolean isBoolean;
    public final boolean number;
    public final boolean structStart;
    public final boolean structEnd;
    public final boolean scalar;

    /*
    /********************************************************************** 
    /* Constructors 
    /********************************************************************** 
     */

    private TokenType(String token, int id) {
        if (token == null) {
            text = null;
            chars = null;
            bytes = null;
        } else {
            text = token;
            chars = token.toCharArray();
            int len = chars.length;
            // Each char is narrowed to a byte. This is exact for the ASCII texts declared here.
            bytes = new byte[len];
            for (int i = 0; i < len; ++i) {
                bytes[i] = (byte) chars[i];
            }
        }
        this.id = id;
        // All flags derive from the numeric ids, so changing an id changes these.
        isBoolean = (id == 10) || (id == 9);
        number = (id == 7) || (id == 8);
        structStart = (id == 1) || (id == 3);
        structEnd = (id == 2) || (id == 4);

        // Thus VALUE_STRING (6) and VALUE_EMBEDDED_OBJECT (12) are scalar, while FIELD_NAME (5) is
        // not.
        scalar = !structStart && !structEnd && (id != 5) && (id != -1);
    }

    /*
    /********************************************************************** 
    /* Public APIs 
    /********************************************************************** 
     */

    /**
     * @return Numeric id of this token
     */
    public final int getId() { return id; }

    /**
     * Accessor for textual representation of the token; {@code null}
     * for tokens without a fixed text.
     */
    public final String asString() { return text; }
    public final boolean isStructStart() { return structStart; }
    public final boolean isStructEnd() { return structEnd; }

    /**
     * True for value tokens: neither structure markers, {@link #FIELD_NAME}
     * nor {@link #NOT_AVAILABLE}.
     */
    public final boolean isScalar() {
        return scalar;
    }

}
