/*
 * Routes lifecycle events to BaseBroadcast: ON_RESUME goes to resume, ON_PAUSE to pause and
 * ON_DESTROY to destroy. Other events are ignored, and the onAny pass returns at once because no
 * ON_ANY methods exist.
 */
package core.writer.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseBroadcast_LifecycleAdapter implements GeneratedAdapter {
    final BaseBroadcast receiver;

    BaseBroadcast_LifecycleAdapter(BaseBroadcast receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // When a logger is given, approveCall lets each method run only once per event. This stops
        // an override, such as a subclass's destroy, from being invoked twice when several
        // adapters handle the same observer.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("resume", 1))
                receiver.resume();
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("pause", 1))
                receiver.pause();
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("destroy", 1))
                receiver.destroy();
            return;
        }

    }
}
