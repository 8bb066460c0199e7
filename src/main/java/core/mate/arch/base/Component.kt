/*
 * Binds to an activity, fragment or service, passes that owner's lifecycle events to overridable
 * callbacks, and lends out the owner's Lifecycle and ViewModelStore. Callers use attach, which
 * sets the host fields and then registers as a lifecycle observer. On ON_CREATE it registers a
 * saved-state provider keyed by className and passes any restored bundle to onCreate. On
 * ON_DESTROY it calls onDestroy and then clear, which removes the observer and the provider and
 * resets the host fields, so the component can be attached again.
 */
package core.mate.arch.base

import android.os.Bundle
import android.app.Service
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_ANY
import androidx.lifecycle.Lifecycle.Event.ON_CREATE
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import component.ComponentState
import component.EmptyState
import component.StateHolder

open class Component : LifecycleOwner, ViewModelStoreOwner, LifecycleEventObserver {
    protected var activity: FragmentActivity? = null
    /**
     * Computed once, without locking, on first read; it doubles as the saved-state registry key.
     */
    private val lazyClassName = lazy(mode = LazyThreadSafetyMode.NONE) { this@Component.javaClass.canonicalName.orEmpty() }

    protected var owner: LifecycleOwner? = null
    protected var fragment: Fragment? = null
    protected var service: Service? = null
    protected var context: Context? = null
    protected var savedBundle: Bundle? = null

    // When true, the restored bundle is cached in savedBundle.
    internal open val savedStateEnabled = false
    /**
     * Set by registerLifecycle and reset by clear.
     */
    internal var registered = false
    private var savedStateProviderRegistered = false
    internal open val className: String get() = lazyClassName.value

    open val hostActivity get() = findActivity()

    val currentState: Lifecycle.State? get() = owner?.lifecycle?.currentState

    /**
     * Fragment is checked before service and activity; a host that is not a StateHolder yields
     * EmptyState.NONE.
     */
    val state: ComponentState
        get() = when {
            isAttachedToFragment -> getFragmentState()
            isAttachedToService -> getServiceState()
            isAttachedToActivity -> getActivityState()
            else -> EmptyState.NONE
        }

    /**
     * True only between registerLifecycle and clear, because clear resets both the flag and owner.
     */
    val isRegistered: Boolean get() = registered && hasOwner

    /**
     * Applies only when neither a fragment nor a service is attached.
     */
    protected val isAttachedToActivity: Boolean get() = isRegistered && fragment == null && service == null && findActivity() != null

    protected val isAttachedToFragment: Boolean get() = isRegistered && fragment != null

    protected val isAttachedToService: Boolean get() = isRegistered && service != null

    /**
     * With no activity, for example when hosted by a service or detached, this counts as
     * finishing.
     */
    protected val isActivityFinishing get() = findActivity()?.isFinishing ?: true

    /**
     * Throws IllegalStateException when no owner is attached.
     */
    override fun getLifecycle(): Lifecycle = checkNotNull(owner?.lifecycle)

    override fun getViewModelStore(): ViewModelStore {
        // Prefers the fragment's store, so fragment-hosted components get view models scoped to
        // that fragment rather than the activity.
        val viewModelStore = if (fragment?.viewModelStore != null) {
            fragment?.viewModelStore
        } else {
            findActivity()?.viewModelStore
        }
        return checkNotNull(viewModelStore)
    }

    protected open fun attachOwner(owner: LifecycleOwner) {
        // Attaching is allowed once until clear runs, and never to another Component; other owner
        // types only set owner.
        require(!hasOwner && owner !is Component)
        when(owner) {
            is FragmentActivity -> activity = owner
            is Fragment -> {
                fragment = owner
                // This may be null before the fragment is attached; findActivity reads
                // fragment.activity again later.
                activity = owner.activity
            }
            is Service -> service = owner
        }

        this.owner = owner
    }

    protected open fun registerLifecycle() {
        // Must follow attachOwner and may run only once per attachment.
        require(hasOwner && !isRegistered)
        registered = true
        // addObserver replays events up to the owner's current state, so attaching late still
        // triggers onCreate, onStart and so on.
        requireOwner().lifecycle.addObserver(this)
    }

    open fun onCreate(bundle: Bundle?): Unit = Unit

    open fun onStart() = Unit

    open fun onResume() = Unit

    open fun onPause() = Unit

    open fun onStop() = Unit

    open fun onDestroy() = Unit

    private fun registerSavedStateProvider() {
        try {
            val registry = getSavedStateRegistry() ?: return
            // The lambda runs when the host saves its state and fills a fresh Bundle through
            // onSaveInstanceState.
            registry.registerSavedStateProvider(className) {
                Bundle().apply { onSaveInstanceState(this) }
            }
            // Set only on success, so clear unregisters only a provider this instance added.
            savedStateProviderRegistered = true
        } catch (e: IllegalArgumentException) {
            // A provider under this key is already registered.
        }
    }

    open fun onSaveInstanceState(outState: Bundle): Unit = Unit

    protected fun findActivity(): FragmentActivity? = activity ?: fragment?.activity

    /**
     * Lookup order: the explicit context, then the activity, then the service, then the fragment's
     * context.
     */
    protected fun findContext(): Context? = context ?: findActivity() ?: service ?: fragment?.context

    protected fun findFragmentActivity() = fragment as? DialogFragment

    protected open fun requireActivity() = checkNotNull(findActivity())

    protected open fun requireContext() = checkNotNull(findContext())

    protected open fun requireFragmentActivity() = checkNotNull(findFragmentActivity())

    protected open fun requireFragment() = checkNotNull(fragment)

    protected fun requireOwner() = checkNotNull(owner)

    protected fun getRestoredState(): Bundle? {
        // With caching on, the first non-null bundle is kept, so repeated calls keep returning it.
        // Without caching, the registry gives the key's bundle only once, so a second call returns
        // null. The isRestored check avoids consuming before the registry is restored.
        val state = if (savedStateEnabled && savedBundle != null) {
            savedBundle
        } else {
            getSavedStateRegistry()?.takeIf { it.isRestored }?.consumeRestoredStateForKey(className)
        }

        if (savedStateEnabled && (savedBundle == null && state != null)) {
            savedBundle = state
        }

        return state
    }

    protected open fun clear() {
        owner?.lifecycle?.removeObserver(this)
        // This runs before the host fields are reset, because finding the registry needs the
        // fragment or activity.
        if (savedStateProviderRegistered) getSavedStateRegistry()?.unregisterSavedStateProvider(className)
        savedStateProviderRegistered = false
        fragment = null
        activity = null
        service = null
        owner = null
        registered = false
    }

    private fun getSavedStateRegistry(): SavedStateRegistry? {
        // Uses the same fragment-then-activity preference as getViewModelStore.
        return if (fragment?.savedStateRegistry != null) {
            fragment?.savedStateRegistry
        } else findActivity()?.savedStateRegistry
    }

    private fun getServiceState(): ComponentState = ((service as? StateHolder)?.state) ?: EmptyState.NONE

    private fun getFragmentState(): ComponentState = (fragment as? StateHolder)?.state ?: EmptyState.NONE

    private fun getActivityState(): ComponentState = (findActivity() as? StateHolder)?.state ?: EmptyState.NONE

    private val hasOwner get() = owner != null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            ON_CREATE -> {
                // At ON_CREATE the registry is already restored, so the bundle saved by the
                // provider can be consumed here.
                registerSavedStateProvider()
                val state = getRestoredState()
                onCreate(state)
            }
            ON_START -> onStart()
            ON_RESUME -> onResume()
            ON_PAUSE -> onPause()
            ON_STOP -> onStop()
            ON_DESTROY -> {
                // onDestroy runs before clear so subclasses can still reach the owner, fragment
                // and activity.
                onDestroy()
                clear()
            }
            ON_ANY -> {
            }
        }
    }

    fun attach(owner: LifecycleOwner) {
        // The order matters: registerLifecycle requires the owner that attachOwner sets.
        attachOwner(owner)
        registerLifecycle()
    }

    fun clearSavedState() {
        // After this, getRestoredState falls back to the registry, which has usually already
        // handed out this key.
        savedBundle = null
    }
}
