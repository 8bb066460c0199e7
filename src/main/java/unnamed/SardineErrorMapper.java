/*
 * Maps WebDAV client failures onto DriveError values: socket timeouts and refused connections
 * become TIME_OUT, a SardineException with status 401 becomes AUTH_EXPIRED, and anything else goes
 * to the StorageErrorMapper superclass. getStatusCode separately returns a SardineException's HTTP
 * status, or null for any other throwable.
 */
package unnamed;

import com.thegrizzlylabs.sardineandroid.impl.SardineException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class SardineErrorMapper extends StorageErrorMapper {

    public final Integer getStatusCode(Throwable exception) {
        SardineException sardineException = exception instanceof SardineException ? (SardineException) exception : null;
        if (sardineException != null) {
            return sardineException.getStatusCode();
        }
        return null;
    }

    @Override
    public DriveError extractError(Throwable exception) {
        // A refused connection is reported the same way as a timeout; a SardineException with any
        // status other than 401 falls through to super.extractError.
        return exception instanceof SocketTimeoutException ? DriveError.TIME_OUT :
                exception instanceof ConnectException ? DriveError.TIME_OUT :
                        exception instanceof SardineException &&
                                ((SardineException) exception).getStatusCode() == 401 ? DriveError.AUTH_EXPIRED :
                                super.extractError(exception);
    }

}
