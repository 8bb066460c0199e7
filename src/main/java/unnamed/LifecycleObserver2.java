/*
 * Process-wide singleton that receives the app's lifecycle events once registerObserver has added
 * it to ProcessLifecycleOwner. Each event is forwarded to a shared LifecycleDispatcher, which
 * holds the LifecycleCallbacks added through addCallback. On pause and stop, the matching
 * LiveValueItem is dispatched before the callbacks are told. All of the handlers are static, so
 * each registered callback sees the same events.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class LifecycleObserver2 implements DefaultLifecycleObserver {
    /**
     * The one instance used for registration and for chaining addCallback calls.
     */
    public static final LifecycleObserver2 INSTANCE = new LifecycleObserver2();
    /**
     * Dispatched on each process pause, ahead of the callbacks' onPause; stopHandler does the same
     * for stop.
     */
    public static final LiveValueItem pauseHandler = new LiveValueItem();
    public static final LiveValueItem stopHandler = new LiveValueItem();
    public static final LifecycleDispatcher lifecycleHandler = new LifecycleDispatcher();

    /**
     * Every method defaults to a no-op, so implementers override only the events they need.
     */
    public interface LifecycleCallbacks {

        default void onCreate() {}

        default void onDestroy() {}

        default void onPause() {}

        default void onResume() {}

        default void onStart() {}

        default void onStop() {}
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        lifecycleHandler.onStart();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        stopHandler.dispatch();
        lifecycleHandler.onStop();
    }

    public final LifecycleObserver2 addCallback(LifecycleCallbacks lifecycleCallbacks) {
        lifecycleHandler.addItem(lifecycleCallbacks);
        return this;
    }

    public final void removeCallback(LifecycleCallbacks lifecycleCallbacks) {
        // Removes from the collection returned by getItems, which belongs to the same dispatcher
        // that addCallback registers with.
        lifecycleHandler.getItems().remove(lifecycleCallbacks);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        lifecycleHandler.onDestroy();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        lifecycleHandler.onResume();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        pauseHandler.dispatch();
        lifecycleHandler.onPause();
    }

    public final void registerObserver() {
        // No events arrive until this runs. The process lifecycle sends ON_CREATE once and never
        // ON_DESTROY, so onDestroy is not reached through this registration.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        lifecycleHandler.onCreate();
    }
}
