/*
 * Forwards lifecycle events from a LifecycleOwner to an AutoCleanProxy. It calls the proxy's clear
 * method when ON_DESTROY arrives and ignores every other event, including the onAny pass.
 */
package core.writer.util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AutoCleanProxy_LifecycleAdapter implements GeneratedAdapter {
    final AutoCleanProxy proxy;

    AutoCleanProxy_LifecycleAdapter(AutoCleanProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event
            , boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger;
        if (logger != null) {
            hasLogger = true;
        } else {
            hasLogger = false;
        }
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger) {
                this.proxy.clear();
                return;
            }
            // When a logger is present, clear runs only if approveCall returns true for the name
            // "clear"; a false answer skips it.
            if (logger.approveCall("clear", 1)) {
                this.proxy.clear();
                return;
            }
        }
    }
}
