/*
 * Holds two integer identifiers named for small and large spacing.
 */
package unnamed;

public final class DimensionIds {
  public static int spacingSmall = 2131165339;
  public static int spacingLarge = 2131165340;

}
