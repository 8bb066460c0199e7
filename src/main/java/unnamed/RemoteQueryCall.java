/*
 * Turns a callback-based query into a suspending call. execute wraps the caller's continuation in
 * a cancellable one and hands the service the path, the stored query and a ResumeCallback bound to
 * it. It returns either the finished outcome or the suspension marker.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class RemoteQueryCall implements RemoteCaller {
    public final ReflectiveInvoker service;
    public final String query;

    public RemoteQueryCall(ReflectiveInvoker service, String query) {
        this.service = service;
        this.query = query;
    }

    public static final ReflectiveInvoker getService$p(RemoteQueryCall $this) {
        return $this.service;
    }

    public static final String getQuery$p(RemoteQueryCall $this) {
        return $this.query;
    }

    @Override
    public Object execute(String path, Continuation<? super Outcome> continuation) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CancellableContinuationImpl pending = new CancellableContinuationImpl<>(ContinuationInterceptors.intercepted(continuation), 1);
        pending.initCancellability();
        ResumeCallback callback = new ResumeCallback(pending);
        ReflectiveInvoker service = getService$p(this);
        if (service != null) {
            service.query(path, getQuery$p(this), callback);
        }
        // getResult gives the outcome directly if the callback already resumed during query,
        // otherwise the suspension marker. The marker is reported to SuspendProbe before it is
        // returned.
        Object result = pending.getResult();
        if (result == SuspendMarker.suspended()) {
            SuspendProbe.onSuspended(continuation);
        }
        return result;
    }
}
