package unnamed;

import java.util.Arrays;

public abstract class ObjectArrays {
  /** Copies the given range into a new array with the runtime type of {@code typeSource}. */
  public static Object[] copyOfRange(Object[] original, int from, int to, Object[] typeSource) {
    // Only the runtime class of typeSource is used; its elements are never read.
    return Arrays.copyOfRange(original, from, to, typeSource.getClass());
  }
}
