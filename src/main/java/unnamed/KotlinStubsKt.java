/*
 * Static helpers in the style of the Kotlin runtime: throwers for uninitialized lateinit
 * properties, null pointers and reified-only calls, plus null-aware equality and three-way
 * comparisons. The throwers that build Kotlin exceptions pass them through trimStackTrace, which
 * removes this class's frames so the trace begins at the caller.
 */
package unnamed;

import java.util.Arrays;

import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;

public class KotlinStubsKt {
   public static <T extends Throwable> T trimStackTrace(T e) {
      return trimStackTraceToClass(e, KotlinStubsKt.class.getName());
   }

   public static String concatToString(String text, Object value) {
      return text + value;
   }

   public static void throwUninitialized(String message) {
      throw trimStackTrace(new UninitializedPropertyAccessException(message));
   }

   public static void throwLateinitNotInitialized(String name) {
      throwUninitialized("lateinit property " + name + " has not been initialized");
   }

   public static void throwNullPointer() {
      throw trimStackTrace(new KotlinNullPointerException());
   }

   public static void throwUnsupported(String message) {
      throw new UnsupportedOperationException(message);
   }

   public static void throwReifiedOnly() {
      throwUnsupported("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
   }

   public static void throwReifiedOnlyCall() {
      throwReifiedOnly();
   }

   /**
    * Both arguments are ignored; every call throws the same UnsupportedOperationException.
    */
   public static void throwReifiedOnlyWithIndex(int staticIndex, String entityName) {
      throwReifiedOnly();
   }

   public static boolean objectsEqual(Object a, Object b) {
      if (a == null) {
         return b == null;
      }

      return a.equals(b);
   }

   /**
    * Returns exactly -1, 0 or 1 rather than a difference, so it cannot overflow.
    */
   public static int compareInts(int a, int b) {
      if (a < b) {
         return -1;
      } else {
         return a == b ? 0 : 1;
      }
   }

   public static int compareLongs(long a, long b) {
      if (a < b) {
         return -1;
      } else {
         return a == b ? 0 : 1;
      }
   }

   /**
    * A null box is never equal to a primitive float.
    */
   public static boolean boxedFloatEquals(Float a, float b) {
      return a == null ? false : a.floatValue() == b;
   }

   public static boolean equalsBoxedFloat(float a, Float b) {
      return b == null ? false : a == b.floatValue();
   }

   // Drops every stack frame up to and including the last one that belongs to className.
   public static <T extends Throwable> T trimStackTraceToClass(T throwable, String className) {
      StackTraceElement[] array = throwable.getStackTrace();
      // Example: frames [throwUninitialized, throwLateinitNotInitialized, Caller.run, Main.main],
      // with the first two in this class, give index 1 and leave [Caller.run, Main.main]; with no
      // match the index stays -1 and the copy keeps every frame.
      int lastIntraceIndex = -1;
      int i = 0;

      for(int length = array.length; i < length; ++i) {
         if (className.equals(array[i].getClassName())) {
            lastIntraceIndex = i;
         }
      }

      throwable.setStackTrace(Arrays.copyOfRange(array, lastIntraceIndex + 1, array.length));
      return throwable;
   }
}
