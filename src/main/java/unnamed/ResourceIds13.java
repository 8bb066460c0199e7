/*
 * Holds a single mutable static integer resource identifier.
 */
package unnamed;

public final class ResourceIds13 {
    public static int resourceId = 2131362544;
}
