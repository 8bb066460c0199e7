/*
 * Sets up a LazyInstance whose factory builds presenters by class and attaches each one to this
 * callback, with IdleStateController selected first. registerNetwork(true) fetches the
 * ConnectivityManager and builds the network request on first use, caches both, and registers this
 * callback. registerNetwork(false) unregisters through the cached manager. Availability changes
 * reach whichever presenter the holder currently returns.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import core.kit.CoreApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * [ConnectivityManager.NetworkCallback] that watches Wi-Fi networks and reports
 * their availability to its presenter on the main thread.
 */
public abstract class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
  @Nullable
  public NetworkStateListener listener;

  @NotNull
  public final LazyInstance<StateNotifierBase> presenterHolder;

  @NotNull
  public final ResourceFactory scope;

  @Nullable
  public ConnectivityManager connectivityManager;

  @Nullable
  public NetworkRequest networkRequest;

  public NetworkStateCallback(@NotNull ResourceFactory scope) {
    super();
    this.scope = scope;
    // LazyInstance calls this factory with a presenter class. The presenter is attached to this
    // callback before it is returned.
    this.presenterHolder = new LazyInstance(new Factory3() {
      @NotNull
      public final StateNotifierBase create(@NotNull Class type) {
        StateNotifierBase presenter = NetworkStateCallback.this.instantiatePresenter(type);
        presenter.attachTo(NetworkStateCallback.this);
        return presenter;
      }
    });
    // Selects IdleStateController as the first presenter type, so getPresenter has a value before
    // any network event arrives.
    LazyInstance.setEnabled$default(this.presenterHolder, IdleStateController.class, null, 2, null);
  }

  @NotNull
  public final ResourceFactory getScope() {
    return this.scope;
  }

  public void setListener(@Nullable NetworkStateListener listener) {
    this.listener = listener;
  }

  @Nullable
  public NetworkStateListener getListener() {
    return this.listener;
  }

  public final void registerNetwork(boolean register) {
    ConnectivityManager manager = this.connectivityManager;
    // Unregistering before any registration does nothing, because no manager has been cached yet.
    if (!register) {
      if (manager != null) {
        manager.unregisterNetworkCallback(this);
      }

    } else {
      // The manager and the request are created on the first registration only and reused after
      // that.
      if (manager == null) {
        Object systemService = CoreApp.Companion.getContext()
           .getSystemService("connectivity");
        manager = (ConnectivityManager)systemService;
        this.connectivityManager = manager;
      }

      NetworkRequest request = this.networkRequest;
      if (request == null) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // Transport type 1 is Wi-Fi
        builder.addTransportType(1);
        request = builder.build();
        this.networkRequest = request;
      }
      // Android rejects registering the same callback object twice while it is still registered. A
      // true call must therefore be followed by a false call before the next true.
      manager.registerNetworkCallback(request, this);
    }
  }

  public void sendEvent(@NotNull ServerConfig event) {
    this.presenterHolder.getPresenter().checkRequest(event);
  }

  public void detachPresenter() {
    this.presenterHolder.getPresenter().onAttached();
  }

  /**
   * Maps each of the three known presenter classes to a new instance. Any other class is passed by
   * simple name to SafeUtils.unsupported and then to Unreachable.fail.
   */
  public final StateNotifierBase instantiatePresenter(Class<? extends StateNotifierBase> type) {
    StateNotifierBase presenter;
    if (Intrinsics.areEqual(type, IdleStateController.class)) {
      presenter = new IdleStateController();
    } else if (Intrinsics.areEqual(type, ConnectivityStateController.class)) {
      presenter = new ConnectivityStateController();
    } else if (Intrinsics.areEqual(type, HostingScreen.class)) {
      presenter = new HostingScreen();
    } else {
      SafeUtils.unsupported(type.getSimpleName());
      Unreachable.fail();
      presenter = null;
    }

    return presenter;
  }

  @Override
  public void onAvailable(@NotNull Network network) {
    super.onAvailable(network);
    // By default, ConnectivityManager delivers network callbacks on its own thread. The presenter
    // update is therefore posted to the main handler unless it is already on the main thread, and
    // onLost mirrors this with false.
    if (MainThreadPoster.isMainThread()) {
      this.presenterHolder.getPresenter().onVisibilityChanged(true);
    } else {
      MainThreadPoster.getMainHandler().post(() -> this.presenterHolder.getPresenter().onVisibilityChanged(true));
    }

  }

  @Override
  public void onLost(@NotNull Network network) {
    super.onLost(network);
    if (MainThreadPoster.isMainThread()) {
      this.presenterHolder.getPresenter().onVisibilityChanged(false);
    } else {
      MainThreadPoster.getMainHandler().post(() -> this.presenterHolder.getPresenter().onVisibilityChanged(false));
    }

  }
}
