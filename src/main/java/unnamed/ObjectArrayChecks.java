package unnamed;

public final class ObjectArrayChecks {
   public static <T> T[] case__3(T[] array, int length) {
      return ed6.new__3(array, length);
   }

   /**
    * Throws a NullPointerException that names the index of the null element.
    */
   public static Object for__4(Object element, int index) {
      if (element == null) {
         throw new NullPointerException("at index " + index);
      }

      return element;
   }

   public static Object[] new__3(Object... array) {
      try__3(array, array.length);
      return array;
   }

   /**
    * Checks only the first `length` elements.
    */
   public static Object[] try__3(Object[] array, int length) {
      for (int index = 0; index < length; index++) {
         for__4(array[index], index);
      }

      return array;
   }
}
