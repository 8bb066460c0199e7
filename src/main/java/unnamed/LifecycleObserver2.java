package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Single shared observer that relays each lifecycle event of its owner to the registered
 * callbacks. Nothing arrives until registerObserver runs.
 */
public final class LifecycleObserver2 implements DefaultLifecycleObserver {
    public static final LifecycleObserver2 INSTANCE = new LifecycleObserver2();
    public static final LiveValueItem pauseHandler = new LiveValueItem(null, 1, null);
    public static final LiveValueItem stopHandler = new LiveValueItem(null, 1, null);
    public static final LifecycleDispatcher lifecycleHandler = new LifecycleDispatcher();

    /**
     * Every method has an empty default, so implementers override only the events they need.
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
    public void else__3(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.else__3(owner);
        lifecycleHandler.onStart();
    }

    @Override
    public void final__2(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.final__2(owner);
        // The stop handler fires before the callbacks get onStop. Pause below uses the same order.
        stopHandler.dispatch();
        lifecycleHandler.onStop();
    }

    /**
     * Returns this so several callbacks can be added in a chain.
     */
    public final LifecycleObserver2 addCallback(LifecycleCallbacks lifecycleCallbacks) {
        lifecycleHandler.addCallback(lifecycleCallbacks);
        return this;
    }

    @Override
    public void goto__3(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.goto__3(owner);
        lifecycleHandler.onDestroy();
    }

    @Override
    public void this__3(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.this__3(owner);
        lifecycleHandler.onResume();
    }

    @Override
    public void throw__2(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.throw__2(owner);
        pauseHandler.dispatch();
        lifecycleHandler.onPause();
    }

    public final void registerObserver() {
        androidx.lifecycle.import_.e.for__4().getLifecycle().for__4(this);
    }

    @Override
    public void while__2(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.while__2(owner);
        lifecycleHandler.onCreate();
    }
}
