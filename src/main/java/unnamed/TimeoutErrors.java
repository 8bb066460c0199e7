/*
 * throwTimeout never returns normally: action "Load" with subject 5 throws a TimeoutException with
 * the message "Load for 5".
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class TimeoutErrors {
  public static void throwTimeout(String action, Object subject) throws TimeoutException {
    throw new TimeoutException(action + " for " + subject);
  }
}
