/*
 * Passes three ints unchanged to the IntRange2 constructor and adds nothing else.
 */
package unnamed;

public class IntTriplet extends IntRange2 {
   public IntTriplet(int x, int y, int z) {
      super(x, y, z);
   }
}
