/*
 * Turns a Throwable and its cause chain into a linked ThrowableInfo chain holding each message,
 * class name and filtered stack trace.
 */
package unnamed;

import java.util.Stack;

public class ThrowableInfo {
  public final String message;
  public final String className;
  public final StackTraceElement[] stackTrace;
  public final ThrowableInfo cause;

  public ThrowableInfo(String message, String className, StackTraceElement[] exemptTrace, ThrowableInfo cause) {
    this.message = message;
    this.className = className;
    this.stackTrace = exemptTrace;
    this.cause = cause;
  }

  public static ThrowableInfo fromThrowable(Throwable t, StackTraceFilter filter) {
    ThrowableInfo current = null;
    Stack<Throwable> stack = new Stack<>();
    while (t != null) {
      stack.push(t);
      t = t.getCause();
    }
    // Popping the deepest cause first means each node is built after its cause, so the nesting
    // matches the input; a null input returns null.
    while (!stack.isEmpty()) {
      t = stack.pop();
      current = new ThrowableInfo(t.getLocalizedMessage(), t.getClass().getName(),
          filter.filter(t.getStackTrace()), current);
    }
    return current;
  }
}
