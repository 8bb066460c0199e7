/*
 * Turns a back-press Runnable into a handler for a navigation event dispatcher. An inner
 * OnBackCallback, built on first access, owns a NavigationEventDispatcher2 whose action runs
 * onBackPressed, and it adds itself to that dispatcher as the default handler. Callers then attach
 * inputs from the platform OnBackInvokedDispatcher, lifecycle-bound handlers, or handlers with no
 * lifecycle. Each change to the enabled state is stored in the enabled field and passed on to the
 * optional consumer.
 */
package unnamed

import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.core.util.Consumer

class BackCallbackController(private val onBackPressed: Runnable?, private val enabledChanged: Consumer<Boolean>?) {

    /**
     * This constructor passes no enabled-state listener, so enabled changes are only recorded in
     * the field.
     */
    constructor(onBackPressed: Runnable? = null) : this(onBackPressed, null)

    inner class OnBackCallback() : BackCallback() {
        private val backCallback: NavigationEventDispatcher2 = NavigationEventDispatcher2(
            Runnable {
                // The outer property is read on each back event, and a null Runnable makes the
                // event do nothing.
                val runnable = onBackPressed
                if (runnable != null) {
                    runnable.run()
                }
            }
        )

        init {
            this.backCallback.addDefaultHandler(this)
        }

        public override fun onEnabledChanged(enabled: Boolean) {
            // The outer flag is updated before the listener runs, so a listener that reads it sees
            // the new value.
            this@BackCallbackController.enabled = enabled
            val listener = this@BackCallbackController.enabledChanged
            if (listener != null) {
                listener.accept(enabled)
            }
        }

        // This calls dispatchBack, which is inherited from BackCallback, and disable() reaches it
        // through here.
        fun disableCallback() {
            dispatchBack()
        }

        fun getHandle(): NavigationEventDispatcher2 {
            return this.backCallback
        }
    }
    private val callback: Lazy<OnBackCallback> = LazyFactory.createLazy { OnBackCallback() }

    private var enabled = false

    fun getOnBackCallback(): OnBackCallback {
        return callback.value
    }

    fun getCallbackHandle(): NavigationEventDispatcher2 {
        return getOnBackCallback().getHandle()
    }

    fun disable() {
        getOnBackCallback().disableCallback()
    }

    /**
     * Both inputs wrap the same platform dispatcher: the adapter is added with 1 and the fallback
     * with 0.
     */
    fun registerCallbacks(dispatcher: OnBackInvokedDispatcher) {
        getCallbackHandle().addInput(
            OnBackInvokedAdapter(
                dispatcher
            ),
            1
        )
        getCallbackHandle().addInput(
            OnBackInvokedFallback(
                dispatcher
            ),
            0
        )
    }

    fun observeLifecycle(lifecycleOwner: LifecycleProvider, navigationDispatcher: NavigationEventDispatcher) {
        val lifecycle = lifecycleOwner.getLifecycle()
        // A destroyed lifecycle gets neither a handler nor an observer, because no later event
        // would remove them.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        var navigationEventHandler =
            navigationDispatcher.createNavigationEventHandler(
                NavigationEventCallback(
                    navigationDispatcher,
                    lifecycleOwner
                )
            )
        // With this flag the handler stays registered and is only enabled or disabled by the lifecycle
        if (DebugFlags.keepHandlerRegistered) {
            // The handler starts out disabled and is enabled only at ON_START.
            navigationEventHandler.setEnabled(false)
            getCallbackHandle().addHandler(navigationEventHandler)
        }
        val observer = object : androidx.lifecycle.LifecycleEventObserver {
            override fun onStateChanged(owner: LifecycleProvider, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        if (DebugFlags.keepHandlerRegistered) {
                            navigationEventHandler.setEnabled(true)
                            return
                        }
                        // Without the flag, the handler is attached only from start to stop and is
                        // removed again at ON_STOP.
                        getCallbackHandle().addHandler(navigationEventHandler)
                        return
                    }

                    Lifecycle.Event.ON_STOP -> {
                        if (DebugFlags.keepHandlerRegistered) {
                            navigationEventHandler.setEnabled(
                                false)
                            return
                        }
                        navigationEventHandler.remove()
                        return
                    }

                    // In both modes, ON_DESTROY removes the handler and unregisters this observer.
                    Lifecycle.Event.ON_DESTROY -> {
                        navigationEventHandler.remove()
                        lifecycle.removeObserver(this)
                        return
                    }

                    else -> return
                }
            }
        }
        lifecycle.addObserver(observer)
        // Closing the navigation dispatcher also unregisters the observer, so the observer does
        // not outlive the dispatcher.
        navigationDispatcher.addCloseable(Runnable {
            lifecycle.removeObserver(observer)
        })
    }

    /**
     * Nothing here enables, disables or removes this handler later.
     */
    fun register(navigationDispatcher: NavigationEventDispatcher) {
        getCallbackHandle().addHandler(navigationDispatcher.createNavigationEventHandler(
            NavigationEventCallback(navigationDispatcher)
        ))
    }
}
