/*
 * Holds a one-element attribute id array and a mutable static id.
 */
package unnamed;

public final class AttrResources {
    public static int[] attrIds = {2130970230};
    public static int attrResId;
}
