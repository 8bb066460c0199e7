/*
 * Exposes one theme identifier, assigned when the class loads.
 */
package unnamed;

public final class ThemeIds3 {
    public static int THEME_ID;
    
    static {
        THEME_ID = 2132017537;
    }
}
