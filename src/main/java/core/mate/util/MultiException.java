/*
 * Collects several throwables into one exception. Callers chain addCause, and getMessage, toString
 * and printStackTrace then report each collected cause in the order it was added.
 */
package core.mate.util;

import java.util.LinkedList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class MultiException extends Exception {
  public final List<Throwable> causes = new LinkedList<>();

  public final MultiException addCause(Throwable cause) {
    causes.add(cause);
    return this;
  }

  @Override
  public String getMessage() {
    StringBuilder message = new StringBuilder();
    int i = 0;
    for (Object object : causes) {
      int index = i;
      i = i + 1;
      // Guards the running index against int overflow.
      if (index < 0) CollectionsKt.throwIndexOverflow();
      // Entries are joined with no separator. For example, a single IOException("x") gives "#0
      // =====================java.io.IOExceptionx".
      message.append('#').append(index).append(" =====================").append(object.getClass()
          .getName()).append(((Throwable) object).getMessage());
    }
    return message.toString();
  }

  @Override
  public void printStackTrace() {
    // Prints this exception's own trace first, then each cause's trace in the order added.
    super.printStackTrace();
    for (Throwable cause : causes) {
      cause.printStackTrace();
    }
  }

  @Override
  public String toString() {
    return getMessage();
  }
}
