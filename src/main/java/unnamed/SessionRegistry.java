/*
 * Stores sessions in a SessionMap keyed by token, together with an expirer and a timeout given
 * with its time unit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import org.simpleframework.http.session.SessionException;

public class SessionRegistry<T>
        implements SessionManager<T> {
    
    @Override
    public void remove(final T token)

            throws SessionException {
        // A null previous value means the token was not present, so removing an unknown token
        // throws SessionException instead of doing nothing.
        final Object previous = sessions.remove(token);
        if (previous == null) {
            throw new SessionException("Session does not exist");
        }
    }


    public SessionRegistry(final SessionExpirer<T> expirer,
                           final long timeout,
                           final TimeUnit timeUnit) {
        this.expirer = expirer;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }


    public final SessionMap<T> sessions = new SessionMap<T>();

    public final SessionExpirer<T> expirer;

    public final long timeout;

    public final TimeUnit timeUnit;

}
