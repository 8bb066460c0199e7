/*
 * Holds a static method that does nothing when called.
 */
package unnamed;

public final class ViewUtilsKt {
    public static void noOp() {}
}
