/*
 * Timeout hook for a socket. On timeout it closes the socket and logs any failure to close,
 * rethrowing an AssertionError unless SocketUtil deems it ignorable. Timeout errors are
 * SocketTimeoutExceptions with the message "timeout" and the cause chained when one is given.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class TimeoutSocket extends AsyncTimeout
{
  public final Socket socket;

  @Override
  public void timedOut()
  {
      try
      {
          this.socket.close();
        }
      catch (Exception exception)
        {
        SocketUtil.logger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, exception);
      }
      catch (AssertionError assertionError)
        {
          if (!SocketUtil.isIgnorableCloseError(assertionError))
              throw assertionError;
        SocketUtil.logger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, assertionError);
      }
  }

  public TimeoutSocket(Socket socket)
  {
      super();
      this.socket = socket;
  }

  @Override
  public IOException newTimeoutException(IOException cause)
  {
    SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
    if (cause != null)
        socketTimeoutException.initCause(cause);
      return socketTimeoutException;
  }
}
