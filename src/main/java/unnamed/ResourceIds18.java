/*
 * Holds three mutable static int resource identifiers.
 */
package unnamed;

public final class ResourceIds18 {
   public static int firstId = 2131362334;
   public static int secondId = 2131362828;
   public static int thirdId = 2131363225;
}
