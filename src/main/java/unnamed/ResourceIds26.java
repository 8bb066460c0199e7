/*
 * Holds one mutable static int used as a string resource identifier.
 */
package unnamed;

public final class ResourceIds26 {
    public static int stringResourceId = 2131820544;
}
