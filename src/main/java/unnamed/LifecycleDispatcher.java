/*
 * Forwards each lifecycle callback to every listener held in this SafeList, so one object can
 * stand in for many. Each method first runs the interface's default implementation, then calls the
 * same method on each item in list order.
 */
package unnamed;

import java.util.Iterator;

public final class LifecycleDispatcher extends SafeList<LifecycleObserver2.LifecycleCallbacks> implements LifecycleObserver2.LifecycleCallbacks {
    public LifecycleDispatcher() {
        super(false);
    }

    @Override // unnamed.LifecycleObserver2.LifecycleCallbacks
    public void onStart() {
        // The interface default runs before any listener is notified.
        LifecycleObserver2.LifecycleCallbacks.super.onStart();
        Iterator<LifecycleObserver2.LifecycleCallbacks> it = getItems().iterator();
        while (it.hasNext()) {
            // If a listener throws, the listeners after it are not notified of this event.
            it.next().onStart();
        }
    }

    @Override // unnamed.LifecycleObserver2.LifecycleCallbacks
    public void onCreate() {
        LifecycleObserver2.LifecycleCallbacks.super.onCreate();
        Iterator<LifecycleObserver2.LifecycleCallbacks> it = getItems().iterator();
        while (it.hasNext()) {
            it.next().onCreate();
        }
    }

    @Override // unnamed.LifecycleObserver2.LifecycleCallbacks
    public void onDestroy() {
        LifecycleObserver2.LifecycleCallbacks.super.onDestroy();
        Iterator<LifecycleObserver2.LifecycleCallbacks> it = getItems().iterator();
        while (it.hasNext()) {
            // Teardown events are sent in the same list order as start events, not in reverse.
            it.next().onDestroy();
        }
    }

    @Override // unnamed.LifecycleObserver2.LifecycleCallbacks
    public void onPause() {
        LifecycleObserver2.LifecycleCallbacks.super.onPause();
        Iterator<LifecycleObserver2.LifecycleCallbacks> it = getItems().iterator();
        while (it.hasNext()) {
            it.next().onPause();
        }
    }

    @Override // unnamed.LifecycleObserver2.LifecycleCallbacks
    public void onResume() {
        LifecycleObserver2.LifecycleCallbacks.super.onResume();
        Iterator<LifecycleObserver2.LifecycleCallbacks> it = getItems().iterator();
        while (it.hasNext()) {
            it.next().onResume();
        }
    }

    @Override // unnamed.LifecycleObserver2.LifecycleCallbacks
    public void onStop() {
        LifecycleObserver2.LifecycleCallbacks.super.onStop();
        Iterator<LifecycleObserver2.LifecycleCallbacks> it = getItems().iterator();
        while (it.hasNext()) {
            // As in every other method, a listener is called once per event for each time it
            // appears in the list.
            it.next().onStop();
        }
    }
}
