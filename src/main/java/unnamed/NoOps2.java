/*
 * Holds one static method whose call has no effect.
 */
package unnamed;

public final class NoOps2 {
   public static void doNothing() {
   }
}
