package unnamed;

import java.util.Arrays;

public class Objects2 {
   /**
    * True for the same reference, including both null. A null first argument with a non-null
    * second gives false.
    */
   public static boolean equalsSafe(Object first, Object second) {
      return first == second ? true : first != null && first.equals(second);
   }

   public static int hashOf(Object... values) {
         return Arrays.hashCode(values);
   }
}
