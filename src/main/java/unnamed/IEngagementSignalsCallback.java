/*
 * Binder interface for a custom-tabs engagement-signals callback, whose Stub turns a raw IBinder
 * into an object of this interface.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IEngagementSignalsCallback extends IInterface {
    /**
     * Replacing each $ with a dot gives the dotted descriptor name that both ends of the binder
     * must agree on.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$IEngagementSignalsCallback".replace('$', '.');

    abstract class Stub extends Binder implements IEngagementSignalsCallback {
        /**
         * Null gives null. A binder whose local interface already implements this type is returned
         * as is; any other, such as a remote one, is wrapped in a Proxy.
         */
        public static IEngagementSignalsCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(IEngagementSignalsCallback.DESCRIPTOR);
            if (iin == null || !(iin instanceof IEngagementSignalsCallback)) {
                return new Proxy(obj);
            }
            return (IEngagementSignalsCallback) iin;
        }

        public static class Proxy implements IEngagementSignalsCallback {
            public int version = -1;
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
