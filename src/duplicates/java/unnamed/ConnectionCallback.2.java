/*
 * Runs after a service binder arrives. It wraps the binder through the connector's interface
 * factory, stores the result as the connector's service, notifies listeners and links the
 * connector's death recipient. It then sets the connector's connected flag to false and drains the
 * pending-callback list; all this state lives on ServiceConnector and is reached through its
 * static accessors.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public final class ConnectionCallback implements Runnable {
    public final ConnectionHolder holder;
    public final IBinder binder;

    public ConnectionCallback(ConnectionHolder connectionHolder, IBinder iBinder) {
        this.holder = connectionHolder;
        this.binder = iBinder;
    }

    @Override
    public final void run() {
        ConnectionHolder connectionHolder = this.holder;

        ServiceConnector.setService(connectionHolder.connector, (IInterface)ServiceConnector.getInterfaceFactory(connectionHolder.connector).asInterface(this.binder));
        ServiceConnector.notifyConnected(connectionHolder.connector);
        // A RemoteException from linkToDeath is swallowed, so the pending callbacks below still
        // run when the death link fails.
        try {
            IInterface iInterface = ServiceConnector.getService(connectionHolder.connector);
            if (iInterface == null) {
                throw null;
            }
            iInterface.asBinder().linkToDeath(ServiceConnector.getDeathRecipient(connectionHolder.connector), 0);
        } catch (RemoteException remoteException) {
        }
        ServiceConnector serviceConnector = connectionHolder.connector;
        ServiceConnector.setConnected(serviceConnector, false);
        // Running and clearing under the list's own monitor keeps both steps atomic for other code
        // that locks the same list.
        synchronized (ServiceConnector.getPendingCallbacks(serviceConnector)) {
            for (Runnable runnable : (List<Runnable>) ServiceConnector.getPendingCallbacks(serviceConnector)) {
                runnable.run();
            }
            ServiceConnector.getPendingCallbacks(serviceConnector).clear();
        }
    }
}
