/*
 * Holds one static int resource id that is not final, so callers may reassign it.
 */
package unnamed;

public final class ResourceIds14 {
    public static int resourceId = 2131034124;
}
