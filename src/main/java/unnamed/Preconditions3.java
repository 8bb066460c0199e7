/*
 * Guard methods that check an argument, a state, a non-null reference or an index, and on failure
 * pass a message to a throwing helper. Argument checks go to throwIllegalArgument, state checks to
 * throwIllegalState (Errors4 in the no-message form), null checks to throwJavaNpe, and index
 * checks to IndexChecks.throwIndexOutOfBounds. Messages are built only inside the failing branch
 * with Strings.lenientFormat, which fills %s placeholders. The bad* methods explain which bound
 * was broken.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.common.base.Strings;

public final class Preconditions3 {

  public static void checkArgument(boolean expression) {
    if (!expression) {
      Intrinsics.throwIllegalArgument();
    }
  }

  public static void checkState(boolean expression) {
    if (!expression) {
      Errors4.throwIllegalState();
    }
  }

  /**
   * Unlike the message-taking null checks, this throws directly; it returns the reference so the
   * check can sit inside an assignment.
   */
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  public static void checkArgument(
      boolean expression, String errorMessageTemplate, Object p1) {
    if (!expression) {
      Intrinsics.throwIllegalArgument(Strings.lenientFormat(errorMessageTemplate, p1));
    }
  }

  /**
   * The typed int, char and Object overloads avoid a varargs array on each call; a primitive is
   * boxed only in the failing branch, when lenientFormat receives it.
   */
  public static void checkState(
      boolean expression, String errorMessageTemplate, int p1) {
    if (!expression) {
      Intrinsics.throwIllegalState(Strings.lenientFormat(errorMessageTemplate, p1));
    }
  }

  public static void checkArgument(
      boolean expression, String errorMessageTemplate, int p1) {
    if (!expression) {
      Intrinsics.throwIllegalArgument(Strings.lenientFormat(errorMessageTemplate, p1));
    }
  }

  public static <T> T checkNotNull(
      T reference, String errorMessageTemplate, Object arg1) {
    if (reference == null) {
      Intrinsics.throwJavaNpe(Strings.lenientFormat(errorMessageTemplate, arg1));
    }
    return reference;
  }

  public static void checkState(
      boolean expression, String errorMessageTemplate, Object arg1) {
    if (!expression) {
      Intrinsics.throwIllegalState(Strings.lenientFormat(errorMessageTemplate, arg1));
    }
  }

  public static void checkArgument(boolean expression,
      String errorMessageTemplate, char arg1) {
    if (!expression) {
      Intrinsics.throwIllegalArgument(Strings.lenientFormat(errorMessageTemplate, arg1));
    }
  }

  /**
   * String.valueOf turns a null message into the text "null" rather than failing while reporting.
   */
  public static void checkArgument(boolean expression,
      Object errorMessage) {
    if (!expression) {
      Intrinsics.throwIllegalArgument(String.valueOf(errorMessage));
    }
  }

  public static void checkState(boolean expression,
      Object errorMessage) {
    if (!expression) {
      Intrinsics.throwIllegalState(String.valueOf(errorMessage));
    }
  }

  public static <T> T checkNotNull(T reference,
      Object errorMessage) {
    if (reference == null) {
      Intrinsics.throwJavaNpe(String.valueOf(errorMessage));
    }
    return reference;
  }

  /**
   * A varargs call allocates its argument array even when the check passes, so the fixed-arity
   * overloads suit frequent calls.
   */
  public static void checkArgument(boolean expression,
      String errorMessageTemplate,
      Object... errorMessageArgs) {
    if (!expression) {
      Intrinsics.throwIllegalArgument(Strings.lenientFormat(errorMessageTemplate, errorMessageArgs));
    }
  }

  public static void checkState(boolean expression,
      String errorMessageTemplate,
      Object... errorMessageArgs) {
    if (!expression) {
      Intrinsics.throwIllegalState(Strings.lenientFormat(errorMessageTemplate, errorMessageArgs));
    }
  }

  public static <T> T checkNotNull(T reference,
      String errorMessageTemplate,
      Object... errorMessageArgs) {
    if (reference == null) {
      Intrinsics.throwJavaNpe(Strings.lenientFormat(errorMessageTemplate, errorMessageArgs));
    }
    return reference;
  }

  /**
   * Valid indexes run from 0 to size - 1, described as "index" in messages.
   */
  public static int checkElementIndex(int index, int size) {
    return checkElementIndex(index, size, "index");
  }

  public static int checkElementIndex(
      int index, int size, String desc) {
    // With index 3 and size 3 this fails, giving "index (3) must be less than size (3)".
    if (index < 0 || index >= size) {
      IndexChecks.throwIndexOutOfBounds(Preconditions3.badElementIndex(index, size, desc));
    }
    return index;
  }

  /**
   * A negative index is reported first even if size is also negative; a negative size with a
   * non-negative index is treated as a caller error and goes to throwIllegalArgument.
   */
  public static String badElementIndex(int index, int size, String desc) {
    if (index < 0) {
      return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
    } else if (size < 0) {
    	Intrinsics.throwIllegalArgument("negative size: " + size);
		return null;
    } else {
      return Strings.lenientFormat("%s (%s) must be less than size (%s)",
          desc, index, size);
    }
  }

  public static int checkPositionIndex(int index, int size) {
    return checkPositionIndex(index, size, "index");
  }

  /**
   * A position may equal size, the slot after the last element: index 3 with size 3 passes, while
   * 4 fails.
   */
  public static int checkPositionIndex(int index, int size,
      String desc) {
    if (index < 0 || index > size) {
      IndexChecks.throwIndexOutOfBounds(badPositionIndex(index, size, desc));
    }
    return index;
  }

  public static String badPositionIndex(int index, int size, String desc) {
    if (index < 0) {
      return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
    } else if (size < 0) {
    	Intrinsics.throwIllegalArgument("negative size: " + size);
		return null;
    } else { // index > size
      return Strings.lenientFormat("%s (%s) must not be greater than size "
          + "(%s)", desc, index, size);
    }
  }

  /**
   * Accepts ranges with 0 <= start <= end <= size; start 2, end 1, size 5 fails with "end index
   * (1) must not be less than start index (2)".
   */
  public static void checkPositionIndexes(int start, int end, int size) {
    if (start < 0 || end < start || end > size) {
      IndexChecks.throwIndexOutOfBounds(badPositionIndexes(start, end, size));
    }
  }

  /**
   * Bounds are checked before order: start first, then end; only when both lie within size can end
   * being less than start be the fault. Start 0, end 7, size 5 gives "end index (7) must not be
   * greater than size (5)".
   */
  public static String badPositionIndexes(int start, int end, int size) {
    if (start < 0 || start > size) {
      return badPositionIndex(start, size, "start index");
    }
    if (end < 0 || end > size) {
      return badPositionIndex(end, size, "end index");
    }
    // end < start
    return Strings.lenientFormat("end index (%s) must not be less than start "
        + "index (%s)", end, start);
  }

}
