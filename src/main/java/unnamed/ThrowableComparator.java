/*
 * Returns the boolean result of CauseSetter.create().initCause(e1, e2).
 */
package unnamed;

public class ThrowableComparator {
    public static boolean isSameError(Throwable e1, Throwable e2) {
        return CauseSetter.create().initCause(e1, e2);
    }
}
