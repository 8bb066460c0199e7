/*
 * Holds a single numeric resource id in a mutable static field.
 */
package unnamed;

public final class ResourceIdHolder {
    public static int primaryId = 2131361809;
}
