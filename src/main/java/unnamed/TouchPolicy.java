/*
 * Touch policies with fixed integer codes 0 to 3; fromValue maps a code back to its constant by a
 * linear search.
 */
package unnamed;

public enum TouchPolicy {
    DEFAULT(0),
    NEVER(1),
    ALWAYS(2),
    CACHED(3);

    public final int value;

    TouchPolicy(int value) {
        this.value = value;
    }

    /**
     * Builds a new array in declaration order on each call.
     */
    public static TouchPolicy[] valuesCustom() {
        return new TouchPolicy[]{
                DEFAULT,
                NEVER,
                ALWAYS,
                CACHED};
    }

    public static TouchPolicy fromValue(int value) {
        for (TouchPolicy type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // A code with no constant, for example 7, goes to the failure helper along with this
        // message.
        IntArgumentErrors.fail("Not a valid TouchPolicy :", value);
        return null;
    }
}
