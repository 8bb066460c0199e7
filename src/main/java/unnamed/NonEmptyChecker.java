/*
 * Validation contract whose default helper returns true only when every argument is non-null and
 * non-empty. It returns true when there are no arguments.
 */
package unnamed;

import java.util.Arrays;

public interface NonEmptyChecker {
  public abstract boolean isValid();

  default boolean allNonEmpty(CharSequence... input) {
    input.getClass();
    CharSequence[] inputCopy = Arrays.copyOf(input, input.length);
    boolean anyEmpty = false;
    for (CharSequence sequence : inputCopy) {
      if (sequence == null || sequence.length() == 0) {
        anyEmpty = true;
        break;
      }
    }
    return !anyEmpty;
  }
}
