/*
 * Maps Dropbox SDK and network exceptions to StorageErrors, falling back to the parent mapper for
 * anything else.
 */
package unnamed;

import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.RetryException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class DropboxErrorMapper extends StorageErrorMapper {
    @Override
    public StorageErrors extractError(Throwable exception) {
        // Socket timeouts and Dropbox network I/O failures both count as TIME_OUT; unknown hosts
        // and refused connections are BAD_NETWORK.
        if (exception instanceof SocketTimeoutException || exception instanceof NetworkIOException) {
            return StorageErrors.TIME_OUT;
        } else if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
            return StorageErrors.BAD_NETWORK;
        } else if (exception instanceof InvalidAccessTokenException) {
            return StorageErrors.AUTH_EXPIRED;
        } else if (exception instanceof RetryException) {
            return StorageErrors.RATE_LIMIT;
        } else {
            // The checks run in order, so the first matching type wins.
            return super.extractError(exception);
        }
    }
}
