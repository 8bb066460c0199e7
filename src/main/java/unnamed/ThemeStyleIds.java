/*
 * Holds seven style id values in non-final static fields, so any code can reassign them at
 * runtime.
 */
package unnamed;

public final class ThemeStyleIds {
    public static int styleFour = 2131951770;
    public static int styleFive = 2131951771;
    public static int styleOne = 2131951767;
    public static int styleSix = 2131951772;
    public static int styleTwo = 2131951768;
    public static int styleSeven = 2131951773;
    public static int styleThree = 2131951769;
}
