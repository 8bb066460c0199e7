/*
 * Dispatches lifecycle events to FunManager: ON_START, ON_RESUME, ON_PAUSE, ON_STOP and ON_DESTROY
 * each go to the matching method. ON_CREATE has no branch, matching the unannotated onCreate, so
 * the host has to call it itself. The onAny pass returns at once. When a logger is present, each
 * call first needs its approval, so a method runs only once per event.
 */
package core.writer.base.fun;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FunManager_LifecycleAdapter implements GeneratedAdapter {
    final FunManager manager;

    FunManager_LifecycleAdapter(FunManager manager) {
        this.manager = manager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1))
                manager.onStart();
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1))
                manager.onResume();
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1))
                manager.onPause();
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1))
                manager.onStop();
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1))
                manager.onDestroy();
            return;
        }

    }
}
