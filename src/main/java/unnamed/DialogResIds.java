/*
 * Holds a drawable resource id for a dialog icon in a mutable static field.
 */
package unnamed;

public final class DialogResIds {
   public static int dialogIconRes = 2131230968;
}
