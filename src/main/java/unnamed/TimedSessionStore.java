/*
 * Keeps a SessionMap together with a factory, a timeout and its unit. accept removes the session
 * stored under the given key and throws SessionException when remove reports none.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import org.simpleframework.http.session.SessionException;

public class TimedSessionStore<T> implements ThrowingConsumer<T> {
    public final SessionMap<T> sessions;
    public final SessionFactory2<T> factory;
    public final long timeout;
    public final TimeUnit timeUnit;

    public TimedSessionStore(SessionFactory2<T> factory, long timeout, TimeUnit timeUnit) {
        sessions = new SessionMap<>();
        this.factory = factory;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    @Override
    public void accept(T key)
            throws SessionException {
        // A null from remove is the only failure signal, and the checked SessionException
        // propagates to the caller of accept.
        if(sessions.remove(key) == null)
            throw new SessionException("Session does not exist");
    }
}
