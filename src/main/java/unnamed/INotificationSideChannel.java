/*
 * Defines a Binder contract with one call, sendNotification, carrying a name, an id, a tag and a
 * Notification. Stub is the receiving side: it registers itself under DESCRIPTOR and unpacks
 * transaction code 1 into a call on its own sendNotification. Proxy is the calling side: it writes
 * the same four values, in the same order, into a Parcel and sends them to the remote binder.
 * asInterface picks between the two, returning the local object when the binder lives in this
 * process and wrapping any other binder in a Proxy.
 */
package unnamed;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INotificationSideChannel extends IInterface {
    /**
     * Built once by turning each dollar sign into a dot; both sides must use the identical string,
     * since incoming calls are checked against it.
     */
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void sendNotification(String name, int id, String tag, Notification notification) throws RemoteException;

    public static abstract class Stub extends Binder implements INotificationSideChannel {
        public Stub() {
            attachInterface(this, INotificationSideChannel.DESCRIPTOR);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(INotificationSideChannel.DESCRIPTOR);
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(INotificationSideChannel.DESCRIPTOR);
            // The read order must match the write order in Proxy.sendNotification: string, int,
            // string, then the typed Notification.
            sendNotification(data.readString(), data.readInt(), data.readString(), data.readTypedObject(Notification.CREATOR));
            return true;
        }

        public static class Proxy implements INotificationSideChannel {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // unnamed.INotificationSideChannel
            public void sendNotification(String name, int id, String tag, Notification notification) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(INotificationSideChannel.DESCRIPTOR);
                    obtain.writeString(name);
                    obtain.writeInt(id);
                    obtain.writeString(tag);
                    obtain.writeTypedObject(notification, 0);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call
                    // returns without waiting for the receiver.
                    this.remote.transact(1, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }
        }

        public static INotificationSideChannel asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(INotificationSideChannel.DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof INotificationSideChannel)) ? new Proxy(iBinder) : (INotificationSideChannel) queryLocalInterface;
        }
    }
}
