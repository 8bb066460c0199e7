/*
 * Holds a non-null id and name; the constructor fails on either null through Errors2.fail, and
 * hashCode combines both fields in that order.
 */
package unnamed;

import java.util.Arrays;

public class IdNamePair {
   public IdNamePair(String id, String name) {
      if (id == null) {
         Errors2.fail("Required value for 'id' is null");
         throw null;
      }
      this.id = id;

      if (name == null) {
         Errors2.fail("Required value for 'name' is null");
         throw null;
      }
      this.name = name;
   }


   public final String id;

   public final String name;

   @Override
   public int hashCode() {
      return Arrays.hashCode(new Object[] { id, name });
   }
}
