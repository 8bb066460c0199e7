/*
 * Ties a broadcast receiver's registration to an Android lifecycle. registerFor adds the receiver
 * as a lifecycle observer, records the registration mode and registers right away through the
 * BroadcastSender chosen by localOnly. In auto mode, resume and pause register and unregister it.
 * In fixed mode it stays registered until destroy. autoRegister stays null until registerFor runs,
 * so lifecycle events that arrive earlier do nothing. onReceive is empty and meant to be
 * overridden.
 */
package core.writer.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import core.common.util.BroadcastSender;

public class BaseBroadcast extends BroadcastReceiver implements LifecycleObserver {
    private final String name;
    private final boolean localOnly;
    private final IntentFilter filter;
    // true: registered only while resumed; false: stays registered until destroy
    private Boolean autoRegister;
    /**
     * Mirrors whether the receiver is currently registered, so resume and pause never register
     * twice or unregister an unregistered receiver.
     */
    private boolean registered;

    public BaseBroadcast(String name, boolean localOnly, String... actions) {
        this(name, localOnly, BroadcastSender.createFilter(actions));
    }

    public BaseBroadcast(String name, boolean localOnly, IntentFilter filter) {
        this.name = name;
        this.localOnly = localOnly;
        this.filter = filter;
    }

    public <T extends BaseBroadcast> T register(LifecycleOwner lifecycleOwner) {
        return registerFor(lifecycleOwner, false);
    }

    /**
     * The observer is added before autoRegister is set. On a first call, any catch-up events that
     * addObserver delivers therefore see null and are ignored. The registerReceiver call that
     * follows covers the current state in both modes.
     */
    public <T extends BaseBroadcast> T registerFor(LifecycleOwner lifecycleOwner, boolean autoRegister) {
        lifecycleOwner.getLifecycle().addObserver(this);
        this.autoRegister = autoRegister;
        registerReceiver();
        return (T) this;
    }

    private void registerReceiver() {
        BroadcastSender.of(localOnly).register(this, filter);
        registered = true;
    }

    private void unregisterReceiver() {
        BroadcastSender.of(localOnly).unregister(this);
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        // registerFor has already registered, so this check stops the first resume after it from
        // registering a second time.
        if (autoRegister != null && autoRegister && !registered) {
            registerReceiver();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        if (autoRegister != null && autoRegister && registered) {
            unregisterReceiver();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Only fixed mode unregisters here, with no check of registered. Auto mode has already
        // unregistered on pause.
        if (autoRegister != null && !autoRegister) {
            unregisterReceiver();
        }
    }
}
