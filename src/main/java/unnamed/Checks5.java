package unnamed;

/**
 * Simple static methods to be called at the start of your own methods to verify correct arguments
 * and state.
 */
public final class Checks5 {
  /**
   * Ensures the truth of an expression involving one or more parameters to the calling method.
   */
  public static void checkArgument(boolean expression, Object errorMessage) {
    if (!expression) {
      // String.valueOf turns a null message into the text "null" instead of failing.
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }
  
  /**
   * Ensures that the reference is not null and returns it.
   */
  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    // Returning the argument lets a caller check and assign in one expression.
    return reference;
  }
  

  
  /**
   * Ensures the truth of an expression involving the state of the calling instance, but not
   * involving any parameters to the calling method.
   */
  public static void checkState(boolean expression, Object errorMessage) {
    if (!expression) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
  }

  /**
   * Returns whether two objects are equal, treating two nulls as equal.
   */
  public static boolean equalsNullSafe(Object a, Object b) {
    if (a == null) {
      return b == null;
    } else {
      // Because a's equals decides the result, an asymmetric equals can make the answer depend on
      // argument order.
      return a.equals(b);
    }
  }

  
}
