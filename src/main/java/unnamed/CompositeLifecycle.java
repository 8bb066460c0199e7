/*
 * Fans each lifecycle callback out to a group of listeners. Every method first runs the Listener
 * interface's own default for that event, then calls the same method on each item from getItems in
 * iteration order.
 */
package unnamed;

import java.util.Iterator;

public final class CompositeLifecycle extends CompositeTweak<LifecycleEvents.Listener> implements LifecycleEvents.Listener {

    public CompositeLifecycle() {
        super(false, 1, null);
    }

    @Override
    public void onStart() {
        // The default runs first and the items second, and every callback below keeps that order.
        // A listener that throws stops the loop, so the items after it miss the event.
        LifecycleEvents.Listener.super.onStart();
        Iterator<LifecycleEvents.Listener> it = getItems().iterator();
        while (it.hasNext()) {
            it.next().onStart();
        }
    }

    @Override
    public void onStop() {
        LifecycleEvents.Listener.super.onStop();
        Iterator<LifecycleEvents.Listener> it = getItems().iterator();
        while (it.hasNext()) {
            it.next().onStop();
        }
    }

    @Override
    public void onResume() {
        LifecycleEvents.Listener.super.onResume();
        Iterator<LifecycleEvents.Listener> it = getItems().iterator();
        while (it.hasNext()) {
            it.next().onResume();
        }
    }

    @Override
    public void onPause() {
        LifecycleEvents.Listener.super.onPause();
        Iterator<LifecycleEvents.Listener> it = getItems().iterator();
        while (it.hasNext()) {
            it.next().onPause();
        }
    }

    @Override
    public void onDestroy() {
        LifecycleEvents.Listener.super.onDestroy();
        Iterator<LifecycleEvents.Listener> it = getItems().iterator();
        while (it.hasNext()) {
            it.next().onDestroy();
        }
    }

    @Override
    public void onCreate() {
        LifecycleEvents.Listener.super.onCreate();
        Iterator<LifecycleEvents.Listener> it = getItems().iterator();
        while (it.hasNext()) {
            it.next().onCreate();
        }
    }
}
