/*
 * Two-valued enum; all() returns a new array holding both constants in declaration order.
 */
package unnamed;

public enum Provider5 {
    SHORT,
    EXTENDED;

    public static Provider5[] all() {
        return new Provider5[]{SHORT, EXTENDED};
    }
}
