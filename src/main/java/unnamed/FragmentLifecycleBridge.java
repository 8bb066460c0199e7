/*
 * Lets one object follow the lifecycle of an Android activity, fragment or service. setOwner
 * records the owner and derives the host references, register adds this object as a lifecycle
 * observer, and attach does both in that order. dispatch turns each lifecycle event into an
 * overridable hook. On creation it registers a saved-state provider and reads any restored bundle;
 * on destruction it calls detach, which removes the observer, unregisters the provider and clears
 * the references. Saved state is keyed by the class's canonical name, and events() routes to the
 * fragment, service or activity host in that order of priority.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import androidx.savedstate.SavedStateRegistry;

public class FragmentLifecycleBridge implements LifecycleProvider, Host, RecreationAware, SessionProvider3 {
    /**
     * Set by setOwner and cleared by detach; the is-attached checks and lifecycle lookups depend
     * on it.
     */
    public LifecycleProvider owner;
    public Session lifecycleRegistry;
    public Fragment fragment;
    public Service service;
    public FragmentActivity hostActivity;
    public Context context;

    /**
     * Computed on first read with no synchronization (mode NONE), so the key should be read from
     * one thread.
     */
    public final Lazy savedStateKeyLazy;

    /**
     * Cached restored bundle; consumeRestoredState hands it out once and clears it.
     */
    public Bundle savedState;
    /**
     * True between register and detach; register refuses to run again while it is set.
     */
    public boolean registered;
    /**
     * Set on ON_CREATE when a restored bundle existed; isRecreated uses it only when the owner
     * cannot answer itself.
     */
    public boolean recreated;
    /**
     * Lets detach unregister the provider only when this instance registered it, not when the key
     * was already taken by another.
     */
    private boolean savedStateProviderRegistered;

    public final Fragment getFragment() {
        return this.fragment;
    }

    public final LifecycleProvider getOwner() {
        return this.owner;
    }

    /**
     * Prefers the fragment's registry and falls back to the activity's, whether that activity is
     * set directly or reached through the fragment.
     */
    private final SavedStateRegistry getSavedStateRegistry() {
        Fragment fragment = this.fragment;
        if (fragment != null) {
            SavedStateRegistry registry = fragment.getSavedStateRegistry();
            if (registry != null) {
                return registry;
            }
        }

        ComponentActivity activity = this.getActivity();
        if (activity == null) {
            return null;
        } else {
            return activity.getSavedStateRegistry();
        }
    }

    public String getSavedStateKey() {
        return (String) savedStateKeyLazy.getValue();
    }

    public FragmentLifecycleBridge() {
        Function0 keyFactory = () -> computeSavedStateKey(this);

        savedStateKeyLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, keyFactory);
    }

    /**
     * Instances of the same class share this key; getCanonicalName returns null for anonymous and
     * local classes, so those all share the empty-string key.
     */
    public static String computeSavedStateKey(FragmentLifecycleBridge bridge) {
        String canonicalName = bridge.getClass().getCanonicalName();
        return canonicalName == null ? "" : canonicalName;
    }

    public final boolean isRegisteredWithOwner() {
        return this.registered && this.hasOwner();
    }

    public final boolean isAttachedToActivity() {
        // True only for a plain activity owner: a fragment or service owner makes this false even
        // when an activity can be reached.
        return this.isRegisteredWithOwner() && this.fragment == null && this.service == null && this.getActivity() != null;
    }

    public final boolean isAttachedToFragment() {
        return this.isRegisteredWithOwner() && this.fragment != null;
    }

    public final boolean isAttachedToService() {
        return this.isRegisteredWithOwner() && this.service != null;
    }

    public final boolean isActivityFinishing() {
        Activity activity = this.getActivity();
        // With no activity the answer is true, so a missing host counts as finishing.
        return activity != null ? activity.isFinishing() : true;
    }

    public final boolean hasOwner() {
        return this.owner != null;
    }

    public void register() {
        // Needs an owner first (setOwner or attach) and runs only once until detach resets the
        // flag; otherwise it goes to ArgumentChecks.fail.
        if (this.hasOwner() && !this.isRegisteredWithOwner()) {
            this.registered = true;

            LifecycleObservers.addObserver(this.requireOwner().getLifecycle(), this);
        } else {
            ArgumentChecks.fail("Failed requirement.");
        }
    }

    public Context requireContext() {
        Context hostContext = getHostContext();
        if (hostContext == null) {
            Errors3.fail("Required value was null.");
        }

        return hostContext;
    }

    public FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Errors3.fail("Required value was null.");
        }

        return activity;
    }

    /**
     * Returns the bound fragment itself, or passes null to Errors3.fail when none is bound.
     */
    public Fragment requireFragmentManager() {
        Fragment fragmentOwner = this.getFragmentManagerOwner();
        if (fragmentOwner == null) {
            Errors3.fail("Required value was null.");
        }

        return fragmentOwner;
    }

    public Fragment requireFragment() {
        Fragment fragment = this.fragment;
        if (fragment == null) {
            Errors3.fail("Required value was null.");
        }

        return fragment;
    }

    public final LifecycleProvider requireOwner() {
        LifecycleProvider owner = this.owner;
        if (owner == null) {
            Errors3.fail("Required value was null.");
        }

        return owner;
    }

    /**
     * Uses the activity's events only if it implements Host; otherwise the shared no-op
     * dispatcher.
     */
    public final ActionContext getActivityEvents() {
        FragmentActivity activity = getActivity();
        if (activity instanceof Host) {
            return ((Host)activity).events();
        } else {
            return NoOpDispatcher.INSTANCE;
        }
    }

    public final ActionContext getFragmentEvents() {
        Fragment fragment = this.fragment;
        if (fragment instanceof Host) {
            return ((Host)fragment).events();
        } else {
            return NoOpDispatcher.INSTANCE;
        }
    }

    public final ActionContext getServiceEvents() {
        Service service = this.service;
        if (service instanceof Host) {
            return ((Host)service).events();
        } else {
            return NoOpDispatcher.INSTANCE;
        }
    }

    /**
     * Looks up, in order: the explicit context field, the activity, the service, then the
     * fragment's context; null if none is available.
     */
    public final Context getHostContext() {
        Context hostContext = this.context;
        if (hostContext == null) {
            hostContext = this.getActivity();
            if (hostContext == null) {
                hostContext = this.service;
                if (hostContext == null) {
                    Fragment fragment = this.fragment;
                    hostContext = fragment != null ? fragment.getContext() : null;
                }
            }
        }

        return hostContext;
    }

    /**
     * A directly set activity wins; otherwise the fragment's current activity, which is null while
     * the fragment is not attached.
     */
    public final FragmentActivity getActivity() {
        FragmentActivity activity = this.hostActivity;
        if (activity == null) {
            Fragment fragment = this.fragment;
            activity = fragment != null ? fragment.getActivity() : null;
        }

        return activity;
    }

    /**
     * Returns the cached bundle if present; otherwise consumes the restored one and caches it
     * again, since consumeRestoredState clears the cache.
     */
    public final Bundle getSavedState() {
        Bundle state = this.savedState;
        if (state != null) {
            return state;
        } else {
            state = this.consumeRestoredState();
            this.savedState = state;
            return this.savedState;
        }
    }

    @Override
    public ActionContext events() {
        // Priority is fragment, then service, then plain activity. For example, a fragment owner
        // whose activity also implements Host still gets the fragment's events. An unregistered
        // bridge gets the no-op dispatcher.
        return this.isAttachedToFragment() ? this.getFragmentEvents() : (this.isAttachedToService() ? this.getServiceEvents() : (this.isAttachedToActivity() ? this.getActivityEvents() : NoOpDispatcher.INSTANCE));
    }

    /**
     * Lifecycle hooks for subclasses, called from dispatch; empty by default.
     */
    public void onHostStart() {
    }

    public void onHostResume() {
    }

    public void onHostPause() {
    }

    public void onHostStop() {
    }

    public void onHostDestroy() {
    }

    /**
     * Receives the restored bundle on ON_CREATE, or null when there was none.
     */
    public void onRestoreState(Bundle savedState) {
    }

    /**
     * Called each time the registry saves state, with a fresh bundle to fill; the argument must
     * not be null.
     */
    public void onSaveState(Bundle resultStateBundle) {
        resultStateBundle.getClass();
    }

    public final Fragment getFragmentManagerOwner() {
        // instanceof is false for null, so this returns null when no fragment is bound.
        return fragment instanceof Fragment ? (Fragment)fragment : null;
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public Lifecycle getLifecycle() {
        LifecycleProvider owner = this.owner;
        Lifecycle lifecycle = owner != null ? owner.getLifecycle() : null;
        if (lifecycle == null) {
            Errors3.fail("Required value was null.");
        }

        return lifecycle;
    }

    @Override
    public void dispatch(LifecycleProvider source, Lifecycle.Event event) {
        source.getClass();
        event.getClass();

        // Other events, such as ON_ANY, match no case and are ignored.
        switch(event) {
            case ON_CREATE:
                // The provider is registered before restored state is read, and recreated is true
                // exactly when a bundle came back, either cached or from the registry.
                registerSavedStateProvider();
                Bundle bundle = consumeRestoredState();
                this.recreated = (bundle != null);
                onRestoreState(bundle);
                break;
            case ON_START:
                this.onHostStart();
                break;
            case ON_RESUME:
                this.onHostResume();
                break;
            case ON_PAUSE:
                this.onHostPause();
                break;
            case ON_STOP:
                this.onHostStop();
                break;
            case ON_DESTROY:
                // The hook runs before detach, while the owner and host references are still set.
                this.onHostDestroy();
                this.detach();
        }
    }

    @Override
    public boolean isRecreated() {
        LifecycleProvider owner = this.owner;
        // An owner that tracks recreation itself takes precedence over the flag set here.
        if (owner instanceof RecreationAware) {
            return ((RecreationAware)owner).isRecreated();
        }

        return this.recreated;
    }

    public void setOwner(LifecycleProvider _owner) {
        _owner.getClass();
        // Allows one owner at a time, and never another bridge; a second call before detach fails.
        // A fragment owner also fills hostActivity from the fragment, which is null if it is not
        // yet attached. A service owner sets only service, and other owner types store just the
        // owner.
        if (!this.hasOwner() && !(_owner instanceof FragmentLifecycleBridge)) {
            if (_owner instanceof FragmentActivity) {
                this.hostActivity = (FragmentActivity)_owner;
            } else if (_owner instanceof Fragment) {
                this.hostActivity = (this.fragment = (Fragment)_owner).getActivity();
            } else if (_owner instanceof Service) {
                this.service = (Service)_owner;
            }
            this.owner = _owner;
            return;
        }
        ArgumentChecks.fail("Failed requirement.");
    }

    public final void attach(LifecycleProvider _owner) {
        _owner.getClass();
        // Order matters: register requires the owner that setOwner stores.
        setOwner(_owner);
        register();
    }

    public void detach() {
        LifecycleProvider owner = this.owner;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                LifecycleObservers.removeObserver(lifecycle, this);
            }
        }

        // The registry is looked up before the fragment and activity are cleared below, since it
        // is reached through them.
        SavedStateRegistry registry = getSavedStateRegistry();
        if (registry != null && savedStateProviderRegistered) {
            registry.unregisterSavedStateProvider(getSavedStateKey());
        }
        this.savedStateProviderRegistered = false;

        this.fragment = null;
        this.hostActivity = null;
        this.service = null;
        this.owner = null;
        this.registered = false;
    }

    /**
     * Hands out the cached bundle once and clears it. Otherwise it asks the registry, but only
     * after the registry is restored, because SavedStateRegistry rejects reads before restoration.
     * Reading removes the registry entry, so a second call returns null.
     */
    public final Bundle consumeRestoredState() {
        Bundle state = this.savedState;
        this.savedState = null;
        if (state != null) {
            return state;
        } else {
            SavedStateRegistry registry = this.getSavedStateRegistry();
            if (registry == null) {
                return null;
            } else {
                if (registry.isRestored()) {
                    return registry.consumeRestoredStateForKey(this.getSavedStateKey());
                } else {
                    return null;
                }
            }
        }
    }

    public final void registerSavedStateProvider() {
        try {
            SavedStateRegistry registry = this.getSavedStateRegistry();
            if (registry != null) {
                // The provider captures this bridge and runs whenever the registry saves state,
                // producing a new bundle from onSaveState each time.
                registry.registerSavedStateProvider(this.getSavedStateKey(), () -> createSavedStateBundle(this));
                savedStateProviderRegistered = true;
            }
        } catch (IllegalArgumentException ignored) {
            // a provider for this key is already registered
        }

    }

    public static Bundle createSavedStateBundle(FragmentLifecycleBridge bridge) {
        Bundle resultStateBundle = new Bundle();
        bridge.onSaveState(resultStateBundle);
        return resultStateBundle;
    }

    /**
     * Null when there is no owner or its lifecycle is null, rather than failing like getLifecycle.
     */
    public final Lifecycle.State getLifecycleState() {
        LifecycleProvider owner = this.owner;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                return lifecycle.getCurrentState();
            }
        }

        return null;
    }

    @Override
    public Session getSession() {
        return this.lifecycleRegistry;
    }
}
