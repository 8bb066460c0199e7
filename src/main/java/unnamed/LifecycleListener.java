/*
 * Callback receiving an androidx Lifecycle event along with its provider.
 */
package unnamed;

public interface LifecycleListener {
    void dispatch(LifecycleProvider provider, androidx.lifecycle.Lifecycle.Event event);
}
