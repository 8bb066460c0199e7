/*
 * Translates OneDrive HTTP failures, MSAL authentication failures and network exceptions into
 * StorageErrors categories for storage callers. Anything it does not recognise is passed on to
 * BaseErrorMapper.
 */
package unnamed;

import com.microsoft.identity.client.exception.MsalDeclinedScopeException;
import com.microsoft.identity.client.exception.MsalServiceException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import core.base.storage.microsoft.OneDriveHttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class OneDriveErrorMapper extends BaseErrorMapper {
    @Override
    public StorageErrors extractError(Throwable exception) {
        // The checks run in order and the first match wins, so a type listed earlier takes
        // precedence over any supertype listed later.
        if (exception instanceof SocketTimeoutException) {
            return StorageErrors.TIME_OUT;
        } else if (exception instanceof UnknownHostException) {
            return StorageErrors.BAD_NETWORK;
        } else if (exception instanceof ConnectException) {
            return StorageErrors.BAD_NETWORK;
        } else if (exception instanceof MsalUiRequiredException) {
            return StorageErrors.AUTH_EXPIRED;
        } else if (exception instanceof MsalServiceException) {
            return StorageErrors.SERVER_REJECTED;
        } else if (exception instanceof MsalDeclinedScopeException) {
            return StorageErrors.AUTH_EXPIRED;
        } else {
            // HTTP failures map by status: 401 and 403 to AUTH_EXPIRED, 404 to FOLDER_MISSING, 409
            // to DUPLICATED, 429 to RATE_LIMIT and 507 to QUOTA_LIMIT. Every other status code
            // maps to SERVER_REJECTED.
            if (exception instanceof OneDriveHttpException) {
                OneDriveHttpException httpException = (OneDriveHttpException) exception;

                switch (httpException.getStatusCode()) {
                    case 401:
                        return StorageErrors.AUTH_EXPIRED;
                    case 403:
                        return StorageErrors.AUTH_EXPIRED;
                    case 404:
                        return StorageErrors.FOLDER_MISSING;
                    case 409:
                        return StorageErrors.DUPLICATED;
                    case 429:
                        return StorageErrors.RATE_LIMIT;
                    case 507:
                        return StorageErrors.QUOTA_LIMIT;
                    default:
                        return StorageErrors.SERVER_REJECTED;
                }
            }

            // Reached only by exceptions that match none of the checks above.
            return super.extractError(exception);
        }
    }
}
