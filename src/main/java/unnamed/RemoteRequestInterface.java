/*
 * Binder interface that sends a string and a Bundle along with a callback; calls may throw
 * RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteRequestInterface extends IInterface {
    void sendRequest(String str, Bundle bundle, RemoteRequestCallback callback) throws RemoteException;
}
