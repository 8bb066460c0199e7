/*
 * Namespace holding one empty nested class, Marker, with no members.
 */
package unnamed;

public class Markers {

   public static class Marker {
   }
}
