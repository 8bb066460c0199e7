/*
 * Binder interface for custom-tabs post-message calls. Stub decodes incoming transactions into
 * onMessageChannelReady, onPostMessage and getVersion, which subclasses implement.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPostMessageService extends IInterface {
    public static final String DESCRIPTOR = "android$support$customtabs$IPostMessageService".replace('$', '.');

    int getVersion();

    void onMessageChannelReady(PostMessageCallback postMessageCallback, Bundle bundle) throws RemoteException;

    void onPostMessage(PostMessageCallback postMessageCallback, String str, Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements IPostMessageService {
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in the same
            // process return it directly instead of a proxy.
            attachInterface(this, IPostMessageService.DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = IPostMessageService.DESCRIPTOR;
            // Every call code in the user range, 1 through 16777215, must carry the matching
            // interface token, or enforceInterface throws a SecurityException.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            // This code asks for the interface descriptor and is answered with the string alone,
            // without a no-exception header.
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            } else if (code == 16777215) {
                reply.writeNoException();
                reply.writeInt(getVersion());
                return true;
            } else {
                switch (code) {
                    case 2:
                        // Arguments are read in a fixed order, callback binder then a possibly
                        // null Bundle, so the sender must write them in that order.
                        onMessageChannelReady(PostMessageCallback.Stub.asInterface(data.readStrongBinder()), data.readTypedObject(Bundle.CREATOR));
                        reply.writeNoException();
                        return true;
                    case 3:
                        // The order here is callback binder, message string, then Bundle.
                        onPostMessage(PostMessageCallback.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readTypedObject(Bundle.CREATOR));
                        reply.writeNoException();
                        return true;
                    default:
                        // Unknown codes fall through to the platform Binder handling.
                        return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
