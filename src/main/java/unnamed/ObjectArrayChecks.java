/*
 * Null checks for object arrays. checkElementsNotNull walks the first length slots through
 * checkElementNotNull and fails on the first null with a NullPointerException naming its index. It
 * returns the same array so calls can be chained.
 */
package unnamed;

public final class ObjectArrayChecks {
   public static <T> T[] case__3(T[] array, int length) {
      return ed6.new__3(array, length);
   }

   public static Object checkElementNotNull(Object element, int index) {
      if (element == null) {
         throw new NullPointerException("at index " + index);
      }

      return element;
   }

   public static Object[] checkElementsNotNull(Object... array) {
      checkElementsNotNull(array, array.length);
      return array;
   }

   public static Object[] checkElementsNotNull(Object[] array, int length) {
      for (int index = 0; index < length; index++) {
         checkElementNotNull(array[index], index);
      }

      return array;
   }
}
