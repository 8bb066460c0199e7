/*
 * Static helpers for null-tolerant equality, hashing and comparison, and for failing when a
 * late-initialised property is read unset. Every method that takes two Objects and returns
 * boolean, whatever its name, delegates to equalsSafe. Every method that takes one String
 * delegates to throwUninitialized and so always throws UninitializedPropertyAccessException,
 * including those named like checks.
 */
package unnamed;

import java.util.Arrays;
import kotlin.UninitializedPropertyAccessException;

public class Objects2 {
   public static boolean equalsSafe(Object first, Object second) {
      // The identity test makes two nulls equal. Otherwise a null first argument gives false and
      // the first argument's equals decides, so equalsSafe("a", null) is false.
      return first == second ? true : first != null && first.equals(second);
   }

   public static int hashOf(Object... values) {
         // Uses Arrays.hashCode over the varargs: hashOf(1, 2) is 31*(31*1+1)+2 = 994, and a null
         // array gives 0.
         return Arrays.hashCode(values);
   }

   /** The same test as {@link #equalsSafe}, under the names the callers use. */
   public static boolean areEqual(Object first, Object second) {
      return equalsSafe(first, second);
   }

   public static boolean equal(Object first, Object second) {
      return equalsSafe(first, second);
   }

   public static boolean equals(Object first, Object second) {
      return equalsSafe(first, second);
   }

   public static boolean isEqual(Object first, Object second) {
      return equalsSafe(first, second);
   }

   public static boolean objectsEqual(Object first, Object second) {
      return equalsSafe(first, second);
   }

   public static boolean same(Object first, Object second) {
      return equalsSafe(first, second);
   }

   public static boolean equalsValue(Object first, Object second) {
      return equalsSafe(first, second);
   }

   /**
    * Compares the values, not their classes, so isSameType(1, 2) is false. The same holds for
    * isSameKind, isSameClass, isSubclassOf and isAssignable.
    */
   public static boolean isSameType(Object first, Object second) {
      return equalsSafe(first, second);
   }

   public static boolean isSameKind(Object first, Object second) {
      return equalsSafe(first, second);
   }

   public static boolean isSameClass(Object first, Object second) {
      return equalsSafe(first, second);
   }

   public static boolean isSubclassOf(Object first, Object second) {
      return equalsSafe(first, second);
   }

   public static boolean isAssignable(Object first, Object second) {
      return equalsSafe(first, second);
   }

   /** Equality of the two values (not a prefix test): callers pass the whole expected value. */
   public static boolean startsWith(Object first, Object second) {
      return equalsSafe(first, second);
   }

   public static boolean floatEquals(float first, float second) {
      // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==.
      return Float.compare(first, second) == 0;
   }

   public static boolean sameFloat(Float first, float second) {
      // Unboxes and then uses ==, so a null first argument gives false, NaN never matches, and
      // 0.0f equals -0.0f, unlike floatEquals.
      return first != null && first == second;
   }

   public static boolean arrayEquals(int[] first, int[] second) {
      // Two null arrays are equal; a null array and a non-null array are not.
      return Arrays.equals(first, second);
   }

   public static int compare(int first, int second) {
      return Integer.compare(first, second);
   }

   public static int compareInts(int first, int second) {
      return Integer.compare(first, second);
   }

   public static int compareLongs(long first, long second) {
      return Long.compare(first, second);
   }

   /** Compares two values of one comparable type, a null value first. */
   @SuppressWarnings({"unchecked", "rawtypes"})
   public static int compareValues(Comparable first, Comparable second) {
      // The identity test returns 0 for two nulls. After that, null sorts before any value:
      // compareValues(null, 5) is -1 and compareValues(5, null) is 1.
      if (first == second) {
         return 0;
      }
      if (first == null) {
         return -1;
      }
      if (second == null) {
         return 1;
      }
      // Values of unrelated comparable types can throw ClassCastException from compareTo.
      return first.compareTo(second);
   }

   /** Fails for a late-initialised property read before it was set. */
   public static void throwUninitialized(String propertyName) {
      // For propertyName "file", the message reads "lateinit property file has not been
      // initialized".
      throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
   }

   public static void throwLateinitNotInitialized(String propertyName) {
      throwUninitialized(propertyName);
   }

   public static void throwUninitializedProperty(String propertyName) {
      throwUninitialized(propertyName);
   }

   public static void throwUninitializedPropertyAccessException(String propertyName) {
      throwUninitialized(propertyName);
   }

   public static void checkNotNull(String propertyName) {
      throwUninitialized(propertyName);
   }

   public static void reportMissing(String propertyName) {
      throwUninitialized(propertyName);
   }

   public static void fail(String propertyName) {
      throwUninitialized(propertyName);
   }

   public static void requireNonNull(String propertyName) {
      // Throws whatever the argument is; no value is tested.
      throwUninitialized(propertyName);
   }

   public static void requireNonNullField(String propertyName) {
      throwUninitialized(propertyName);
   }
}
