/*
 * Holds two dimension resource ids as plain, reassignable static ints.
 */
package unnamed;

public final class DimenResources {
   public static int marginSmall = 2131165339;
   public static int marginMedium = 2131165340;
}
