/*
 * Maps network and WebDAV failures to DriveError values: a socket timeout or refused connection
 * becomes TIME_OUT, an HTTP 401 from Sardine becomes AUTH_EXPIRED, and everything else goes to the
 * base mapper.
 */
package unnamed;

import com.thegrizzlylabs.sardineandroid.impl.SardineException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class NetworkErrorClassifier extends ErrorMapperBase {

    /**
     * Returns the HTTP status only for a SardineException and null for any other throwable; a null
     * argument throws NullPointerException.
     */
    public final Integer getStatusCode(Throwable throwable) {
        throwable.getClass();
        SardineException sardineException;
        if (throwable instanceof SardineException) {
            sardineException = (SardineException) throwable;
        } else {
            sardineException = null;
        }
        if (sardineException != null) {
            return sardineException.getStatusCode();
        }
        return null;
    }

    @Override
    public DriveError classify(Throwable throwable) {
        throwable.getClass();
        // The timeout test comes first; other Sardine statuses such as 403 or 500 go to
        // super.classify.
        return (!(throwable instanceof SocketTimeoutException) && !(throwable instanceof ConnectException)
                ? (throwable instanceof SardineException && ((SardineException) throwable).getStatusCode() == 401
                        ? DriveError.AUTH_EXPIRED
                        : super.classify(throwable))
                : DriveError.TIME_OUT);
    }
}
