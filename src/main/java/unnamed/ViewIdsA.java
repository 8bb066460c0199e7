/*
 * Holds six view identifiers as non-final static ints.
 */
package unnamed;

public final class ViewIdsA {
   public static int ID_ONE = 2131362805;
   public static int ID_TWO = 2131362829;
   public static int ID_THREE = 2131362392;
   public static int ID_FOUR = 2131362883;
   public static int ID_FIVE = 2131362747;
   public static int ID_SIX = 2131362803;
}
