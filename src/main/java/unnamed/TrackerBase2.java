package unnamed;

import android.app.Application;

/**
 * Base for trackers identified by a non-null id; subclasses report errors and events, and init
 * only rejects a null application.
 */
public abstract class TrackerBase2 {
    public final String trackerId;

    public abstract void onError(Throwable error, String message);

    public abstract void onEvent(String message, Object result);

    public TrackerBase2(String trackerId) {
        trackerId.getClass();
        this.trackerId = trackerId;
    }

    public void init(Application application) {
        application.getClass();
    }
}
