/*
 * Binder interface for a trusted web activity service. It declares the remote operations, and its
 * Stub decodes each incoming transaction by code and calls the matching abstract method. Each
 * handled call reads its arguments from data in a fixed order, writes the no-exception header to
 * reply, then writes any result. Codes it does not handle go to Binder's own onTransact.
 */
package unnamed;

import android.os.Parcelable;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TrustedWebActivityService extends IInterface {
    /**
     * replace turns every '$' into '.', giving the dotted name used both to register the stub and
     * to check callers.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$trusted$ITrustedWebActivityService".replace('$', '.');

    int getApiVersion();

    int getVersion();

    Bundle checkLaunch(Bundle bundle);

    Bundle executeCommand(String name, Bundle bundle, IBinder binder);

    Bundle getPermissionState();

    Bundle getSession();

    void notifyBundle(Bundle bundle);

    Bundle sendNotification(Bundle bundle);

    abstract class Stub extends Binder implements TrustedWebActivityService {
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface return it directly
            // to callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = TrustedWebActivityService.DESCRIPTOR;
            // Codes 1 through 16777215 (FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION) must
            // start with the interface token; enforceInterface throws SecurityException on a
            // mismatch.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            // INTERFACE_TRANSACTION is answered with the descriptor alone and no exception header.
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            } else if (code == 16777215) {
                reply.writeNoException();
                reply.writeInt(getApiVersion());
                return true;
            } else {
                switch (code) {
                    case 2:
                        // readTypedObject returns null when the sender wrote a null marker, so
                        // implementations must accept a null bundle.
                        Bundle checkLaunch = checkLaunch(data.readTypedObject(Bundle.CREATOR));
                        reply.writeNoException();
                        // A null bundle is written as a
                        // null marker.
                        reply.writeTypedObject(checkLaunch, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    case 3:
                        notifyBundle(data.readTypedObject(Bundle.CREATOR));
                        reply.writeNoException();
                        return true;
                    case 4:
                        int version = getVersion();
                        reply.writeNoException();
                        reply.writeInt(version);
                        return true;
                    case 5:
                        Bundle permissionState = getPermissionState();
                        reply.writeNoException();
                        // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, the same flag written in case
                        // 2.
                        reply.writeTypedObject(permissionState, 1);
                        return true;
                    case 6:
                        Bundle sendNotification = sendNotification(data.readTypedObject(Bundle.CREATOR));
                        reply.writeNoException();
                        reply.writeTypedObject(sendNotification, 1);
                        return true;
                    case 7:
                        Bundle session = getSession();
                        reply.writeNoException();
                        reply.writeTypedObject(session, 1);
                        return true;
                    default:
                        // Code 8 and all other unlisted codes are handed to Binder's default
                        // handling.
                        if (code != 9) {
                            return super.onTransact(code, data, reply, flags);
                        }
                        // The caller must write the command name, then the bundle, then the
                        // binder, in exactly this order.
                        Bundle executeCommand = executeCommand(data.readString(), data.readTypedObject(Bundle.CREATOR), data.readStrongBinder());
                        reply.writeNoException();
                        reply.writeTypedObject(executeCommand, 1);
                        return true;
                }
            }
        }
    }
}
