/*
 * Maps network and Dropbox SDK exceptions to DriveError codes. Timeouts, unreachable hosts,
 * expired tokens and rate limits each get their own code; anything else falls through to
 * ErrorMapperBase.
 */
package unnamed;

import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.RetryException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class NetworkErrorMapper extends ErrorMapperBase {
	@Override
	public DriveError mapError(Throwable ex) {
		// NetworkIOException is grouped with socket timeouts, so any Dropbox network I/O failure
		// reports TIME_OUT.
		if (ex instanceof SocketTimeoutException || ex instanceof NetworkIOException) {
			return DriveError.TIME_OUT;
		} else if (ex instanceof UnknownHostException || ex instanceof ConnectException) {
			return DriveError.BAD_NETWORK;
		} else if (ex instanceof InvalidAccessTokenException) {
			return DriveError.AUTH_EXPIRED;
		} else if (ex instanceof RetryException) {
			return DriveError.RATE_LIMIT;
		}
		return super.mapError(ex);
	}
}
