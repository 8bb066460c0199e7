/*
 * Static int ids, one per named theme; the fields are not final, so any code can reassign them at
 * run time.
 */
package unnamed;

public final class ThemeResIds {

    public static int dialogTheme = 2132017532;

    public static int pickerTheme = 2132017526;

    public static int dayPickerTheme = 2132017527;

    public static int materialTheme = 2132017522;

    public static int alertTheme = 2132017529;

    public static int fullscreenTheme = 2132017523;

    public static int translucentTheme = 2132017530;

    public static int bottomSheetTheme = 2132017524;
}
