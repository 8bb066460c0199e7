/*
 * Two adjacent resource id constants held in mutable static fields.
 */
package unnamed;

public final class ResourceIds19 {
   public static int firstResId = 2131362572;
   public static int secondResId = 2131362573;
}
