package unnamed;

/**
 * Lists the kinds of value an attribute may hold, including an empty kind.
 */
public enum AttributeType2 {
    STRING, BOOLEAN, LONG, DOUBLE, ARRAY, KEY_VALUE_LIST, BYTES, EMPTY
}
