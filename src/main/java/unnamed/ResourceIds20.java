/*
 * Holds one mutable static resource id, set to R.id.taskName.
 */
package unnamed;

public final class ResourceIds20 {
    public static int sharedListResId = R.id.taskName;
}
