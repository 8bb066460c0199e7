/*
 * Passes the element descriptor to the superclass with a null second argument and reports
 * kotlin.collections.ArrayList from catch__2.
 */
package unnamed;

public final class ArrayListDescriptor extends u26 {
   public ArrayListDescriptor(sg9 element) {
      super(element, null);
   }

   @Override
   public String catch__2() {
      return "kotlin.collections.ArrayList";
   }
}
