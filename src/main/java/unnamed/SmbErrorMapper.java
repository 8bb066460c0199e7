/*
 * Maps exceptions from SMB operations to DriveError values. It matches by exception type first
 * and, for SMBApiException, by status text in the message. Anything unmatched falls back to
 * ErrorMapperBase.
 */
package unnamed;

import com.hierynomus.mssmb2.SMBApiException;
import com.hierynomus.protocol.transport.TransportException;
import com.hierynomus.smbj.common.SMBRuntimeException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import kotlin.text.StringsKt;

public class SmbErrorMapper extends ErrorMapperBase {
    public final DriveError mapSmbError(SMBApiException error) {
        String text = error.getMessage();
        if (text == null) {
            text = "";
        }
        String message = text;
        // Checks run in this order and the first case-insensitive substring match wins, so
        // "STATUS_LOGON_FAILURE" gives AUTH_EXPIRED. A null message is treated as empty and falls
        // through to SERVER_REJECTED.
        if (StringsKt.contains(message, "LOGON", true)) {
            return DriveError.AUTH_EXPIRED;
        }
        if (StringsKt.contains(message, "ACCESS_DENIED", true)) {
            return DriveError.SERVER_REJECTED;
        }
        if (StringsKt.contains(message, "OBJECT_NAME_COLLISION", true)) {
            return DriveError.DUPLICATED;
        }
        if (StringsKt.contains(message, "OBJECT_PATH_NOT_FOUND", true)) {
            // A missing path and a missing name both map to FOLDER_MISSING.
            return DriveError.FOLDER_MISSING;
        }
        if (StringsKt.contains(message, "OBJECT_NAME_NOT_FOUND", true)) {
            return DriveError.FOLDER_MISSING;
        }
        return DriveError.SERVER_REJECTED;
    }

    @Override
    public DriveError mapException(Throwable throwable) {
        if (throwable instanceof ConnectException) {
            return DriveError.TIME_OUT;
        }
        if (throwable instanceof UnknownHostException) {
            return DriveError.BAD_NETWORK;
        }
        if (throwable instanceof SocketTimeoutException) {
            return DriveError.TIME_OUT;
        }
        // SMBApiException is a subclass of SMBRuntimeException, so it has to be tested before the
        // broader check below, or it would map to BAD_NETWORK.
        if (throwable instanceof SMBApiException) {
            return mapSmbError((SMBApiException) throwable);
        }
        if ((throwable instanceof TransportException) || (throwable instanceof SMBRuntimeException)) {
            return DriveError.BAD_NETWORK;
        }
        if (throwable instanceof IllegalArgumentException) {
            return DriveError.BAD_FILE;
        }
        return super.mapException(throwable);
    }
}
