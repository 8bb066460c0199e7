/*
 * Routes an owner's lifecycle events to the wrapped AbsAdRequester: destroy is called on
 * ON_DESTROY and every other event is ignored. This matches the ON_DESTROY annotation on destroy.
 */
package core.writer.ad.requester;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AbsAdRequester_LifecycleAdapter implements GeneratedAdapter {
    final AbsAdRequester requester;

    AbsAdRequester_LifecycleAdapter(AbsAdRequester requester) {
        this.requester = requester;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCall) {
        boolean hasCalls = methodCall != null;
        // No method is registered for ON_ANY, so the any-event pass does nothing.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a MethodCallsLogger is given, destroy runs only if it approves the call, which
            // keeps the method from running twice for one event.
            if (!hasCalls || methodCall.approveCall("destroy", 1)) {
                requester.destroy();
            }
            return;
        }

    }
}
