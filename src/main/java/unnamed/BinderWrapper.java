/*
 * Wraps a binder's IService; asInterface gives null for a null binder or when
 * IService.Stub.asInterface yields null, and otherwise a new wrapper.
 */
package unnamed;

import android.os.IBinder;

public class BinderWrapper {
    public final IService service;

    public BinderWrapper(IService service) {
        this.service = service;
    }

    public static BinderWrapper asInterface(IBinder binder) {
        IService service = binder == null ? null : IService.Stub.asInterface(binder);
        return service == null ? null : new BinderWrapper(service);
    }
}
