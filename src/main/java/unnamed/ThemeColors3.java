/*
 * Two static, non-final int values named as primary and secondary colors.
 */
package unnamed;

public final class ThemeColors3 {
    public static int colorPrimary = 2131100052;
    public static int colorSecondary = 2131100053;
}
