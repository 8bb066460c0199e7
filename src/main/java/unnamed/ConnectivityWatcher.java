/*
 * Network callback that drives a presenter: setMonitoring registers or unregisters this callback
 * with the connectivity manager, and the platform's onAvailable and onLost calls become visibility
 * changes of true and false on the presenter. The presenter is built lazily, from the class the
 * lazy instance asks for, and has this watcher attached as its host. postEvent and release forward
 * a payload or a clear request to that same presenter, so all of these calls act on one shared
 * instance.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import java.util.Objects;

import core.kit.CoreApp;

public abstract class ConnectivityWatcher extends ConnectivityManager.NetworkCallback implements Fallback {

    public final WebDavClient2 config;
    /**
     * Single presenter shared by the callbacks, postEvent and release; the lambda sends each
     * creation through createPresenter.
     */
    public final LazyInstance<HostedState> holder;
    /**
     * The manager and the request below are filled on the first setMonitoring(true) and reused on
     * every later call.
     */
    public ConnectivityManager connectivityManager;
    public NetworkRequest networkRequest;
    public EventObserver2 observer;

    public ConnectivityWatcher(WebDavClient2 config) {
        super();
        this.config = config;
        LazyInstance<HostedState> lazyInstance = new LazyInstance<>(cls -> createPresenter(this, cls));
        LazyInstance.withDefault(lazyInstance, StateHolder.class, null, 2, null);
        holder = lazyInstance;
    }

    /**
     * Attaches the watcher as host before the presenter is returned, so every presenter that the
     * holder hands out already has its host.
     */
    public static HostedState createPresenter(ConnectivityWatcher watcher, Class cls) {
        HostedState instantiatePresenter = watcher.instantiatePresenter(cls);
        instantiatePresenter.attachHost(watcher);
        return instantiatePresenter;
    }

    public static final LazyInstance<HostedState> getHolder(ConnectivityWatcher watcher) {
        return watcher.holder;
    }

    public void release() {
        holder.get().onClear();
    }

    public final WebDavClient2 getConfig() {
        return config;
    }

    /**
     * With false, unregisters this callback only if a manager was obtained earlier; otherwise
     * there is nothing to undo. With true, the manager and the request are looked up or built once
     * and cached, and then the callback is registered.
     */
    public final void setMonitoring(boolean monitoring) {
        if (!monitoring) {
            ConnectivityManager connectivityManager = this.connectivityManager;
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(this);
                return;
            }
            return;
        }
        ConnectivityManager connectivityManager2 = this.connectivityManager;
        if (connectivityManager2 == null) {
            // A null service ends in the NullPointerException below, with the same message a
            // failed non-null cast gives.
            Object systemService = CoreApp.Companion.getInstance().getSystemService("connectivity");
            if (systemService != null) {
                connectivityManager2 = (ConnectivityManager) systemService;
                this.connectivityManager = connectivityManager2;
            } else {
                throw new NullPointerException("null cannot be cast to non-null type android.net.ConnectivityManager");
            }
        }
        NetworkRequest networkRequest2 = this.networkRequest;
        if (networkRequest2 == null) {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            // Transport type 1 is NetworkCapabilities.TRANSPORT_WIFI, so only Wi-Fi networks lead
            // to onAvailable and onLost here.
            builder.addTransportType(1);
            networkRequest2 = builder.build();
            this.networkRequest = networkRequest2;
        }
        // The same callback object is registered on each true call, so true and false calls need
        // to alternate.
        connectivityManager2.registerNetworkCallback(networkRequest2, this);
    }

    public void postEvent(WebDavHost host) {
        holder.get().onPayload(host);
    }

    /**
     * Compares the class for equality against the three supported presenter types and returns a
     * new instance; any other class goes through notImplemented and fail before the null return.
     */
    public final HostedState instantiatePresenter(Class<? extends HostedState> cls) {
        if (Objects2.areEqual(cls, StateHolder.class)) {
            return new StateHolder();
        }
        if (Objects2.areEqual(cls, SyncWorker.class)) {
            return new SyncWorker();
        }
        if (Objects2.areEqual(cls, HostingScreen.class)) {
            return new HostingScreen();
        }
        CoreStringsKt.notImplemented(cls.getSimpleName());
        FlowUtil.fail();
        return null;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        Objects.requireNonNull(network);
        super.onAvailable(network);
        if (MainThreadPoster.isMainThread()) {
            holder.get().onVisibilityChanged(true);
        } else {
            MainThreadPoster.getMainHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    holder.get().onVisibilityChanged(true);
                }
            });
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLost(Network network) {
        Objects.requireNonNull(network);
        super.onLost(network);
        if (MainThreadPoster.isMainThread()) {
            holder.get().onVisibilityChanged(false);
        } else {
            MainThreadPoster.getMainHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    holder.get().onVisibilityChanged(false);
                }
            });
        }
    }

    public void setObserver(EventObserver2 eventObserver2) {
        this.observer = eventObserver2;
    }

    public EventObserver2 getObserver() {
        return this.observer;
    }
}
