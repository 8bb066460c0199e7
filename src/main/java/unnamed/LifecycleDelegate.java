/*
 * Adapts a StartStopTarget to Startable by forwarding start to onStart and stop to onStop, holding
 * no state beyond the target.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class LifecycleDelegate implements Startable {

    @NonNull
    public final StartStopTarget delegate;

    public LifecycleDelegate(@NonNull StartStopTarget encore) {
        delegate = encore;
    }

    @Override
    public void start() {
        delegate.onStart();
    }

    @Override
    public void stop() {
        delegate.onStop();
    }
}
