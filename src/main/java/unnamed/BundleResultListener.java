/*
 * An IInterface contract that delivers a string key, a Bundle and a ResultCallback3; calls may
 * throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleResultListener extends IInterface {

    void deliverResult(String key, Bundle bundle, ResultCallback3 callbackInterface) throws RemoteException;
}
