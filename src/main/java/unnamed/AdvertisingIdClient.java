/*
 * Reads the advertising id and the limit-ad-tracking flag from the Google Play services identifier
 * service and caches them on a lazily created singleton. fetchAdvertisingInfo binds to the service
 * and waits for an AdServiceConnection to hand over the binder through a blocking queue. It then
 * wraps the binder with Stub.asInterface, makes two binder calls and unbinds. The static getters
 * only return what earlier fetches stored.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AdvertisingIdClient {
    /**
     * Written by fetchAdvertisingInfo and read by the static getters, possibly on other threads;
     * volatile makes each new value visible to readers. Stays null until a fetch reads an id.
     */
    public volatile String advertisingId;
    public volatile boolean limitAdTracking;
    /**
     * Created by getInstance on first use; every static accessor goes through it.
     */
    public static AdvertisingIdClient instance = null;
    /**
     * Read at each takeBinder call, so a change applies to later fetches; it bounds how long a
     * fetch blocks waiting for the connection.
     */
    public static long timeoutSeconds = 10;

    public interface AdvertisingIdInterface extends IInterface {
        String getId() throws RemoteException;

        boolean isLimitAdTrackingEnabled(boolean flag) throws RemoteException;

        abstract class Stub extends Binder implements AdvertisingIdInterface {
            public static AdvertisingIdInterface asInterface(IBinder binder) {
                if (binder == null) {
                    return null;
                }
                // A binder in the same process can return its local implementation, which is used
                // directly; otherwise calls go through a Proxy that marshals them into Parcels.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                if (localInterface != null && localInterface instanceof AdvertisingIdInterface) {
                    return (AdvertisingIdInterface) localInterface;
                }
                return new Proxy(binder);
            }

            // Forwards calls to the remote advertising ID service over the binder
            public static class Proxy implements AdvertisingIdInterface {
                public final IBinder remote;

                public Proxy(IBinder remote) {
                    this.remote = remote;
                }

                @Override
                public IBinder asBinder() {
                    return remote;
                }

                @Override
                public String getId() throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // The interface token lets the receiving side check the descriptor before
                        // it reads arguments.
                        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        remote.transact(1, data, reply, 0);
                        // Rethrows any exception the service reported, before the result is read.
                        reply.readException();
                        return reply.readString();
                    } finally {
                        // Both parcels are recycled on every path, including a failed transaction.
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public boolean isLimitAdTrackingEnabled(boolean flag) throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        // The boolean travels as the int 1 or 0; the reply int is read back the
                        // same way, with any nonzero value meaning true.
                        data.writeInt(flag ? 1 : 0);
                        remote.transact(2, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
            }
        }
    }

    public class AdServiceConnection implements ServiceConnection {
        /**
         * Unbounded queue that hands the binder from the connection callback to the thread waiting
         * in takeBinder.
         */
        public final BlockingQueue<IBinder> binderQueue;
        /**
         * Set before waiting, so a connection gives out its binder at most once, even after a
         * timeout.
         */
        public boolean connected;

        public AdServiceConnection() {
            this.connected = false;
            this.binderQueue = new LinkedBlockingQueue();
        }

        public IBinder takeBinder() throws InterruptedException, TimeoutException {
            if (this.connected) {
                // A second call on the same connection goes to
                // IllegalStateHelper.throwIllegalState; the null return is reached only if that
                // call returns.
                IllegalStateHelper.throwIllegalState();
                return null;
            }
            this.connected = true;
            // Blocks for up to timeoutSeconds; poll returns null when nothing arrived, and that
            // becomes a TimeoutException.
            IBinder iBinderPoll = this.binderQueue.poll(AdvertisingIdClient.timeoutSeconds, TimeUnit.SECONDS);
            if (iBinderPoll == null) {
                throw new TimeoutException("Timed out waiting for advertising ID service connection");
            }
            return iBinderPoll;
        }

        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // If interrupted, the binder is dropped, a warning is logged and the interrupt
                // flag is restored, so the waiting fetch then times out.
                this.binderQueue.put(iBinder);
            } catch (InterruptedException unused) {
                ErrorLogger.logWarning("Couldn't put service to binder que");
                Thread.currentThread().interrupt();
            }
        }

        /**
         * Disconnection is ignored; values already read stay cached.
         */
        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }

    public AdvertisingIdClient() {
        this.advertisingId = null;
        this.limitAdTracking = false;
    }

    /**
     * Until a fetch succeeds, this gives false and getAdvertisingId gives null.
     */
    public static boolean isLimitAdTrackingEnabled() {
        return getInstance().limitAdTracking;
    }

    public static boolean refreshLimitAdTracking(Context context) {
        // Refreshes both the id and the flag, returning whether the fetch succeeded.
        return getInstance().fetchAdvertisingInfo(context);
    }

    public static String getAdvertisingId() {
        return getInstance().advertisingId;
    }

    public static synchronized AdvertisingIdClient getInstance() {
        if (instance == null) {
            instance = new AdvertisingIdClient();
        }
        return instance;
    }

    /**
     * Blocks the calling thread. Connection callbacks arrive on the main thread by default, so
     * this must run off that thread, or the poll waits out the full timeout and returns false.
     */
    public final boolean fetchAdvertisingInfo(Context context) {
        boolean bound = false;
        // A fresh connection for each call, since each one can hand out its binder only once.
        AdServiceConnection adServiceConnection = new AdServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        try {
            try {
                // A thrown exception is logged and treated like a refused bind, which returns
                // false.
                bound = context.bindService(intent, adServiceConnection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                ErrorLogger.logError("Couldn't bind to identifier service intent", e);
            }
            if (!bound) {
                return false;
            }
            try {
                AdvertisingIdInterface service = AdvertisingIdInterface.Stub.asInterface(adServiceConnection.takeBinder());
                // The id is stored before the flag is read, so if the second call fails, the new
                // id stays next to the old flag and the method returns false.
                this.advertisingId = service.getId();
                this.limitAdTracking = service.isLimitAdTrackingEnabled(true);
                return true;
            } catch (TimeoutException e) {
                ErrorLogger.logError("Timed out getting advertising ID service connection", e);
                return false;
            } catch (Exception e) {
                ErrorLogger.logError("Couldn't get advertising info", e);
                return false;
            }
        } finally {
            // Unbinds after a successful bind on every return path, including a timeout or a
            // failed read.
            if (bound) {
                context.unbindService(adServiceConnection);
            }
        }
    }
}
