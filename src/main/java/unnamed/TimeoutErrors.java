package unnamed;

import java.util.concurrent.TimeoutException;

public final class TimeoutErrors {
  public static void throwTimeout(String action, Object subject) throws TimeoutException {
    String message = action + " for " + subject;
    throw new TimeoutException(message);
  }
}
