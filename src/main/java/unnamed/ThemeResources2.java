/*
 * Holds one mutable static resource identifier for a dialog theme.
 */
package unnamed;

public final class ThemeResources2 {
    public static int dialogTheme = 2132018811;
}
