/*
 * Holds one mutable static integer resource id.
 */
package unnamed;

public final class ResourceIdsA {
    public static int titleId = 2131363216;
}
