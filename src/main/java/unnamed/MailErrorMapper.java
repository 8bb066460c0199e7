/*
 * Maps socket timeouts and failed connects to TIME_OUT, failed mail logins to AUTH_EXPIRED and
 * other messaging errors to BAD_NETWORK, and hands anything else to the base mapper.
 */
package unnamed;

import jakarta.mail.AuthenticationFailedException;
import jakarta.mail.MessagingException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class MailErrorMapper extends ErrorMapperBase {
    @Override
    public DriveError mapError(Throwable t) {
        if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
            return DriveError.TIME_OUT;
        }
        // This check must come before the MessagingException check, because MessagingException is
        // its superclass.
        if (t instanceof AuthenticationFailedException) {
            return DriveError.AUTH_EXPIRED;
        }

        if (t instanceof MessagingException) {
            return DriveError.BAD_NETWORK;
        }
        return super.mapError(t);
    }
}
