/*
 * Wraps a ServiceInterface obtained from an Android binder.
 */
package unnamed;

import android.os.IBinder;

public class ServiceWrapper
{
    public final ServiceInterface service;
    
    public ServiceWrapper(final ServiceInterface service) {
        this.service = service;
    }
    
    /**
     * Gives null for a null binder and also when Stub.asInterface yields null, so a returned
     * wrapper always holds a service.
     */
    public static ServiceWrapper fromBinder(final IBinder binder) {
        ServiceInterface serviceInterface;
        if (binder == null) {
            serviceInterface = null;
        }
        else {
            serviceInterface = ServiceInterface.Stub.asInterface(binder);
        }
        final ServiceInterface service = serviceInterface;
        return (service != null) ? new ServiceWrapper(service) : null;
    }
}
