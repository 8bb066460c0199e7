/*
 * Holds one resource identifier in a non-final static int.
 */
package unnamed;

public final class ResourceIdsC {
   public static int resourceId = 2132017537;
}
