/*
 * A BroadcastReceiver that registers through the BroadcastUtil instance chosen by local and ties
 * that registration to a lifecycle. After attaching with a flag of true, it unregisters on pause
 * and registers again on resume. With false it stays registered until the owner is destroyed.
 * Subclasses override the empty onReceive to handle the actions in filter.
 */
package core.writer.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import common.core.util.BroadcastUtil;

public class BaseBroadcastReceiver extends BroadcastReceiver implements LifecycleObserver {
    public final boolean local;
    public final IntentFilter filter;
    public boolean registered;
    /**
     * Null until a lifecycle is attached, and while null pause, resume and destroy do nothing.
     * True means follow pause and resume; false means unregister only on destroy.
     */
    public Boolean connected;

    public BaseBroadcastReceiver(boolean local, String... actions) {
        this(local, BroadcastUtil.createIntentFilter(actions));
    }

    public BaseBroadcastReceiver(boolean local, IntentFilter filter) {
        this.local = local;
        this.filter = filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Empty implementation
    }

    public <T extends BaseBroadcastReceiver> T attachToLifecycle(LifecycleOwner lifecycleOwner) {
        attachToLifecycleWithFlag(lifecycleOwner, false);
        return (T) this;
    }

    public <T extends BaseBroadcastReceiver> T attachToLifecycleWithFlag(LifecycleOwner lifecycleOwner, boolean flag) {
        lifecycleOwner.getLifecycle().addObserver(this);
        connected = flag;
        register();
        return (T) this;
    }

    public final void register() {
        BroadcastUtil.getInstance(local)
                .register(this, filter);
        registered = true;
    }

    public <T extends BaseBroadcastReceiver> T reregister() {
        register();
        return (T) this;
    }

    public final void unregister() {
        BroadcastUtil.getInstance(local).unregister(this);
        registered = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        // registered keeps pause from unregistering a receiver that is not registered, and keeps
        // resume from registering one that already is.
        if (connected != null && connected && registered) {
            unregister();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (connected != null && connected && !registered) {
            register();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (connected != null && !connected) {
            unregister();
        }
    }
}
