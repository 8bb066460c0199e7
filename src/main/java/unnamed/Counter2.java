/*
 * Two public int fields, both starting at zero, read and written directly.
 */
package unnamed;

public class Counter2 {
   public int count = 0;
   public int position = 0;
}
