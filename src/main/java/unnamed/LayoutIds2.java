/*
 * Holds one public static int, layoutId, for other code to read.
 */
package unnamed;

public final class LayoutIds2 {
   public static int layoutId = 2131558511;
}
