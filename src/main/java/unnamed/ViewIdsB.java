/*
 * Holds two view identifiers as non-final static ints.
 */
package unnamed;

public final class ViewIdsB {
   public static int ID_SEVEN = 2131362748;
   public static int ID_EIGHT = 2131363221;
}
