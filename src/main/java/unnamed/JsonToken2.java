/*
 * Kinds of token a JSON reader can report, plus NOT_AVAILABLE, which names no JSON construct.
 */
package unnamed;

public enum JsonToken2 {
    START_ARRAY,
    END_ARRAY,
    START_OBJECT,
    END_OBJECT,
    FIELD_NAME,
    VALUE_STRING,
    VALUE_NUMBER_INT,
    VALUE_NUMBER_FLOAT,
    VALUE_TRUE,
    VALUE_FALSE,
    VALUE_NULL,
    NOT_AVAILABLE,
}
