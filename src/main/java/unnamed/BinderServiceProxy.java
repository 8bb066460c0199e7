/*
 * Wraps a RemoteService as a ServiceHandle. fromBinder first turns a raw IBinder into that
 * interface through RemoteService.Stub.asInterface.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceProxy implements ServiceHandle {
    public final RemoteService service;

    public BinderServiceProxy(RemoteService service) {
        this.service = service;
    }

    public static BinderServiceProxy fromBinder(IBinder binder) {
        RemoteService remote = RemoteService.Stub.asInterface(binder);
        return new BinderServiceProxy(remote);
    }
}
