/*
 * Keeps at most one lazily created loader session and hands it out only once it is idle with
 * output that is recent enough. acquire creates the session from the factory on first use,
 * registers this holder as its listener, and starts a load. takeIfIdle removes the session from
 * the holder when handing it out, so the next acquire builds a new one. Session callbacks go to
 * the interface defaults, except data changes, which also run the release callback for the held
 * session.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ExpiringHolder<T extends LoaderSession2> implements LoaderSession2.LifecycleListener {
    public final ResultFunction<T> factory;
    public T value;
    public ResultFunction<Unit> onReleased;

    public static final class Sentinel {
        public Sentinel(DefaultConstructorMarker marker) {
            this();
        }

        public Sentinel() {
        }
    }
    public static final Sentinel SENTINEL = new Sentinel(null);

    public ExpiringHolder(ResultFunction<? extends T> factory) {
        this.factory = (ResultFunction<T>) factory;
    }

    /**
     * Reuses the held session if there is one, so repeated calls restart loading on the same
     * session rather than creating more.
     */
    public final void acquire() {
        T current = value;
        if (current == null) {
            current = factory.invoke();
            current.addListener(this);
            value = current;
        }
        LoaderSession2.loadWithDefaults(current, null, 1, null);
    }

    @Override
    public void onDataChanged(final LoaderSession2 session, final LoadedAd output) {
        LoaderSession2.LifecycleListener.super.onDataChanged(session, output);

        // Events from sessions that are no longer held, for example ones already handed out, do
        // not trigger the release callback.
        if (session == value && onReleased != null) {
            onReleased.invoke();
        }
    }

    @Override
    public void onStarted(LoaderSession2 session) {
        LoaderSession2.LifecycleListener.super.onStarted(session);
    }

    @Override
    public void onStopped(LoaderSession2 session) {
        LoaderSession2.LifecycleListener.super.onStopped(session);
    }

    @Override
    public void onMessage(LoaderSession2 session, Object message) {
        LoaderSession2.LifecycleListener.super.onMessage(session, message);
    }

    @Override
    public void onClosed(LoaderSession2 session) {
        LoaderSession2.LifecycleListener.super.onClosed(session);
    }

    @Override
    public void onError(LoaderSession2 session, LoadError error) {
        LoaderSession2.LifecycleListener.super.onError(session, error);
    }

    @Override
    public void onAction(LoaderSession2 session, SessionEvent event, Object data) {
        LoaderSession2.LifecycleListener.super.onAction(session, event, data);
    }

    @Override
    public void onClicked(LoaderSession2 session) {
        LoaderSession2.LifecycleListener.super.onClicked(session);
    }

    public final void setOnRelease(ResultFunction<Unit> onRelease) {
        onReleased = onRelease;
    }
    
    /**
     * Returns null whenever nothing is ready, and in that case starts a load so a later call can
     * succeed.
     */
    public final T get() {
        T result = takeIfIdle();
        if (result == null) {
            acquire();
        }
        return result;
    }

    public final T takeIfIdle() {
        T current = value;
        if (current == null) {
            return null;
        }

        final T it = current;
        final LoadedAd output = current.getCurrentOutput();

        if (it.isIdle() && output != null) {
            // output older than 20 minutes is discarded instead of handed out
            if (output.isExpired(20 * 60 * 1000L)) {
                it.destroy();
                return null;
            }
            // Pending tasks are cancelled and the field cleared before the session leaves the
            // holder, so this holder no longer drives it.
            it.cancelTasks();
            this.value = null;

            return it;
        }

        return null;
    }

    /**
     * Returns the current output's start timestamp, or null when there is no session or no output.
     */
    public final Long getIdleMillis() {
        final T current = this.value;
        if (current == null) {
            return null;
        }

        final LoadedAd output = current.getCurrentOutput();
        if (output != null) {
            return output.getStartTimestamp();
        }

        return null;
    }
}
