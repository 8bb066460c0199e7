/*
 * Exposes two non-final static int ids, so either can be reassigned at runtime.
 */
package unnamed;

public final class DimenResourceIds {
   public static int dimenSmall = 2131100050;
   public static int dimenLarge = 2131100051;
}
