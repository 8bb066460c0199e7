/*
 * Wraps a Throwable in a RuntimeException that keeps it as the cause, and drops the sub-second
 * milliseconds from a Date.
 */
package unnamed;

import java.util.Date;

public class ExceptionUtils3 {
    
  public static RuntimeException wrapException(String message, Throwable cause) {
    RuntimeException wrapped = new RuntimeException(message + ": " + cause.getMessage());

    wrapped.initCause(cause);
    return wrapped;
  }

  public static Date truncateToSeconds(Date date) {
    Date truncated = date;
    
    if(date != null) {
      long time = date.getTime();
      // Example: 1234567 ms becomes 1234000; a null date is returned as null.
      time = time - time % 1000L;
      truncated = new Date(time);
    }

    return truncated;
  }
}
