/*
 * Holds one mutable static resource id.
 */
package unnamed;

public final class ResourceIds2 {
    public static int resourceId = 2130968943;
}
