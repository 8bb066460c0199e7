/*
 * An Okio AsyncTimeout that closes the wrapped socket when the timeout fires, which interrupts
 * blocked reads and writes, and reports the timeout as a SocketTimeoutException.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class TimeoutSocketCloser extends AsyncTimeout {
    public final Socket socket;

    public TimeoutSocketCloser(Socket socket) {
        socket.getClass();
        super();
        this.socket = socket;
    }

    @Override
    public void timedOut() {
        // Close failures are logged rather than thrown, so timedOut does not propagate them.
        try {
            socket.close();
        } catch (Exception e) {
            OkioUtil.getLogger().log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            if (!OkioUtil.isGetsocknameError(e)) {
                throw e;
            }
            OkioUtil.getLogger().log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }

    @Override
    public IOException newTimeoutException(IOException cause) {
        SocketTimeoutException timeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            timeoutException.initCause(cause);
        }
        return timeoutException;
    }
}
