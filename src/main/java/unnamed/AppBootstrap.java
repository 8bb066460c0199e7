package unnamed;

import android.app.Application;

/**
 * Named startup component that is started with a listener for its result or error.
 */
public abstract class AppBootstrap {
    
    public interface BootstrapListener {
        public default void onResult(BootstrapResult response) {}
        public default void onError(Throwable error) {}
    }

    public final String name;

    public AppBootstrap(String name) {
        this.name = name;
    }

    /**
     * Does nothing unless overridden.
     */
    public void initApp(Application app) {
    }
    
    /**
     * Completion is reported through the listener, whose callbacks do nothing by default.
     */
    public abstract void start(BootstrapListener listener);
}
