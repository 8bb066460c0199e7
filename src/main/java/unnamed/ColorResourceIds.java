/*
 * Six public static ints with consecutive values for palette indices 0 to 5; none is final, so any
 * code may reassign them.
 */
package unnamed;

public final class ColorResourceIds {
   public static int colorPalette0 = 2131099975;
   public static int colorPalette1 = 2131099976;
   public static int colorPalette2 = 2131099977;
   public static int colorPalette3 = 2131099978;
   public static int colorPalette4 = 2131099979;
   public static int colorPalette5 = 2131099980;
}
