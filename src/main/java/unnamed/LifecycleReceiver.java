/*
 * Forwards each received broadcast intent to an optional callback and ties the receiver's
 * registration to a lifecycle. bind registers at once with the application context and observes
 * the owner, whose events reach dispatch; the registered flag keeps register and unregister from
 * running twice. ON_DESTROY always unregisters, while ON_RESUME and ON_PAUSE re-register or
 * unregister only when resumed is true.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.core.content.ContextCompat;

import core.kit.CoreApp;
import kotlin.Unit;

public class LifecycleReceiver extends BroadcastReceiver implements LifecycleListener {
    public final IntentFilter filter;
    public UnaryFunction<? super Intent, Unit> onEvent;
    public boolean inclusive;
    public boolean registered;

    public LifecycleReceiver(IntentFilter filter) {
        this.filter = filter;
        this.inclusive = true;
    }

    public final void bind(LifecycleOwner provider, boolean inclusive) {
        this.inclusive = inclusive;
        provider.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> this.dispatch(null, event));
        this.register();
    }

    public boolean resumed;

    private final void register() {
        if (!this.registered) {
            // inclusive picks an exported registration (true, the constructor default) or a
            // not-exported one; it is read only here, so a change takes effect at the next
            // registration.
            int flags = this.inclusive ? ContextCompat.RECEIVER_EXPORTED : ContextCompat.RECEIVER_NOT_EXPORTED;
            ContextCompat.registerReceiver(CoreApp.Companion.getContext(), this, this.filter, flags);
            this.registered = true;
        }

    }

    private final void unregister() {
        if (this.registered) {
            CoreApp.Companion.getContext().unregisterReceiver(this);
            this.registered = false;
        }

    }

    public final LifecycleReceiver setOnEvent(UnaryFunction<? super Intent, Unit> onEvent) {
        this.onEvent = onEvent;
        return this;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UnaryFunction<? super Intent, Unit> callback = this.onEvent;
        // With no callback set, a received broadcast is dropped.
        if (callback != null) {
            callback.invoke(intent);
        }

    }

    @Override
    public void dispatch(LifecycleProvider source, Lifecycle.Event event) {
        if (this.resumed && event == Lifecycle.Event.ON_RESUME) {
            this.register();
        } else if (this.resumed && event == Lifecycle.Event.ON_PAUSE) {
            this.unregister();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            this.unregister();
        }

    }
}
