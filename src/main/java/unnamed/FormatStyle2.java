/*
 * Two format styles; allValues returns a new array in declaration order.
 */
package unnamed;

public enum FormatStyle2 {
    SHORT,
    EXTENDED;

    FormatStyle2() {
    }

    public static FormatStyle2[] allValues() {
        return new FormatStyle2[]{SHORT, EXTENDED};
    }
}
