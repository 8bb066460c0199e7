/*
 * Holds one public, non-final static int resource id, which any code may reassign at run time.
 */
package unnamed;

public final class ResourceIdHolderA {
    public static int resourceId = 2131034120;
}
