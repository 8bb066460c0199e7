/*
 * Wraps a LifecycleOwner (an activity, fragment, service or other owner) so that one object can
 * follow its lifecycle, save and restore a Bundle, and route events to whichever host is attached.
 * attach() calls setOwner(), which records the owner and derives the fragment, activity or service
 * fields, and then register(), which hands the delegate to the owner's Lifecycle. onStateChanged()
 * then drives the empty hook methods. ON_CREATE registers a saved-state provider and restores
 * state, and ON_DESTROY calls detach(), which clears every reference so the delegate can be
 * attached again.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class FragmentLifecycleDelegate implements LifecycleOwner, Host, RecreationStateProvider, StoreEntryHolder {
    /**
     * Lazily holds the saved-state registry key, computed from the runtime class's canonical name.
     * NONE mode skips synchronization, so the first read should happen on one thread.
     */
    public final Lazy stateKey;
    /**
     * Holds a restored Bundle stashed by getRestoredBundle(). takeRestoredState() hands it out
     * once and then clears it.
     */
    public Bundle savedState;
    public boolean registered;
    public boolean recreated;
    public Fragment fragment;
    public FragmentActivity activity;
    public Service service;
    public Context context;
    public LifecycleOwner owner;
    public StoreEntry observer;
    /**
     * Set only after a provider is registered, so detach() unregisters only a key this delegate
     * added.
     */
    private boolean savedStateProviderRegistered;

    public FragmentLifecycleDelegate() {
        super();
        // The lambda captures this, so the name reflects the subclass actually instantiated, not
        // this base class.
        Function0 nameProvider = () -> getCanonicalClassName(this);
        this.stateKey = LazyKt.lazy(LazyThreadSafetyMode.NONE, nameProvider);
    }

    public final boolean isObserving() {
        return registered && hasOwner();
    }

    /**
     * Activity events are used only when no fragment or service is attached, which keeps the
     * precedence set in events().
     */
    public final boolean canAttachToActivity() {
        return isObserving() && fragment == null && service == null && getActivity() != null;
    }

    public final boolean isAttachedToFragment() {
        return isObserving() && fragment != null;
    }

    @Override
    public StoreEntry getDelegate2() {
        return this.observer;
    }

    public final boolean isAttachedToService() {
        return isObserving() && service != null;
    }

    public final boolean isActivityFinishing() {
        Activity activity = getActivity();
        // With no activity at all, this reports finishing, so callers treat a detached delegate as
        // going away.
        if (!(activity != null)) {
            return true;
        }
        return activity.isFinishing();
    }

    public final boolean hasOwner() {
        return owner != null;
    }

    public void register() {
        // Requires setOwner() first and forbids a second registration until detach() resets the
        // registered flag.
        if (!(hasOwner() && !isObserving())) {
            Intrinsics.throwIllegalArgument("Failed requirement.");
            return;
        }
        registered = true;
        StoreExtensions.addOrGet(requireOwner().getLifecycle(), this);
    }

    public void onRestoreState(Bundle savedState) {
    }

    public void onDestroyed() {
    }

    public void onPaused() {
    }

    public void onResumed() {
    }

    public void saveStateTo(Bundle outState) {
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    public final void registerSavedState() {
        try {
            SavedStateRegistry registry = getSavedStateRegistry();
            if (registry != null) {
                // The provider is called when the registry saves state, and it builds a fresh
                // Bundle through saveStateTo().
                registry.registerSavedStateProvider(getSavedStateKey(), () -> saveState(this));
                savedStateProviderRegistered = true;
            }
        } catch (IllegalArgumentException e) {
        }
    }

    public FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (!(activity != null)) {
            Intrinsics.throwIllegalState("Required value was null.");
        }
        return activity;
    }

    public Context requireContext() {
        Context context = resolveContext();
        if (!(context != null)) {
            Intrinsics.throwIllegalState("Required value was null.");
        }
        return context;
    }

    public Fragment requireHost() {
        Fragment host = getHostFragment();
        if (!(host != null)) {
            Intrinsics.throwIllegalState("Required value was null.");
        }
        return host;
    }

    public Fragment requireFragment() {
        Fragment fragment = this.fragment;
        if (!(fragment != null)) {
            Intrinsics.throwIllegalState("Required value was null.");
        }
        return fragment;
    }

    public final LifecycleOwner requireOwner() {
        LifecycleOwner owner = this.owner;
        if (!(owner != null)) {
            Intrinsics.throwIllegalState("Required value was null.");
        }
        return owner;
    }

    public final ActionContext serviceEvents() {
        Service service = this.service;
        if (service instanceof Host) {
            return ((Host)service).events();
        } else {
            return NoOpDispatcher.INSTANCE;
        }
    }

    public void setOwner(LifecycleOwner owner) {
        // Rejects a second owner, and also rejects another delegate as the owner, so delegates
        // cannot be chained.
        if (!(!hasOwner() && !(owner instanceof FragmentLifecycleDelegate))) {
            Intrinsics.throwIllegalArgument("Failed requirement.");
            return;
        }
        if (owner instanceof FragmentActivity) {
            activity = (FragmentActivity)owner;
        } else if (owner instanceof Fragment) {
            // A fragment's activity may be null if it is not yet attached. getActivity() retries
            // through the fragment later.
            activity = (fragment = (Fragment)owner).getActivity();
        } else if (owner instanceof Service) {
            service = (Service)owner;
        }
        this.owner = owner;
    }

    @Override
    public ActionContext events() {
        ActionContext sink;
        // Order matters: fragment first, then service, then activity, else a no-op sink. A
        // fragment delegate therefore never reaches the activity's events directly.
        if (isAttachedToFragment()) {
            sink = fragmentEvents();
        } else if (isAttachedToService()) {
            sink = serviceEvents();
        } else if (canAttachToActivity()) {
            sink = activityEvents();
        } else {
            sink = NoOpDispatcher.INSTANCE;
        }
        return sink;
    }

    public final FragmentActivity getActivity() {
        FragmentActivity result;
        // An explicit activity wins. Otherwise, for a fragment owner, the fragment is asked each
        // time, which picks up an activity attached after setOwner().
        if ((activity == null) && (fragment != null)) {
            result = fragment.getActivity();
        } else {
            result = activity;
        }
        return result;
    }

    @Override
    public Lifecycle getLifecycle() {
        Lifecycle lifecycle;
        LifecycleOwner owner = this.owner;
        if (owner != null) {
            lifecycle = owner.getLifecycle();
        } else {
            lifecycle = null;
        }
        // Throws IllegalStateException when no owner is set or the owner returns no Lifecycle.
        if (!(lifecycle != null)) {
            Intrinsics.throwIllegalState("Required value was null.");
        }
        return lifecycle;
    }

    @Override
    public boolean isRecreated() {
        // An owner that tracks recreation itself is trusted; otherwise the flag set at ON_CREATE
        // is used.
        LifecycleOwner owner = this.owner;
        if (owner instanceof RecreationStateProvider) {
            return ((RecreationStateProvider)owner).isRecreated();
        } else {
            return recreated;
        }
    }

    public final ActionContext activityEvents() {
        FragmentActivity activity = getActivity();
        if (activity instanceof Host) {
            return ((Host)activity).events();
        } else {
            return NoOpDispatcher.INSTANCE;
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle.Event currentEvent = event;
        // Handled before the switch: the provider is registered and state restored before any
        // later event. recreated becomes true only when a Bundle came back.
        if (currentEvent == Lifecycle.Event.ON_CREATE) {
            this.registerSavedState();
            Bundle bundle = takeRestoredState();
            this.recreated = (bundle != null);
            this.onRestoreState(bundle);
        }
        switch (event) {
            case ON_START:
                onStarted();
                break;
            case ON_RESUME:
                onResumed();
                break;
            case ON_PAUSE:
                onPaused();
                break;
            case ON_STOP:
                onStopped();
                break;
            case ON_DESTROY:
                onDestroyed();
                // Runs after onDestroyed(), so the hook still sees the owner, fragment and
                // activity before detach() nulls them.
                detach();
                break;
        }
    }

    public final void attach(LifecycleOwner owner) {
        setOwner(owner);
        register();
    }

    public final Bundle takeRestoredState() {
        // The stash is read and cleared first, so a Bundle prepared by getRestoredBundle() is used
        // once and not read twice.
        Bundle saved = this.savedState;
        Bundle result = null;
        this.savedState = null;
        if (saved != null) {
            result = saved;
        } else {
            SavedStateRegistry registry = getSavedStateRegistry();
            if (registry != null) {
                // Before the registry has restored, consuming would be an error in androidx, so
                // null is returned instead.
                if (!registry.isRestored()) {
                    return result;
                } else {
                    // consumeRestoredStateForKey returns the Bundle only once. A later call for
                    // the same key gives null.
                    result = registry.consumeRestoredStateForKey(getSavedStateKey());
                }
            }
        }
        return result;
    }

    public final Lifecycle.State getCurrentState() {
        LifecycleOwner owner = this.owner;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                return lifecycle.getCurrentState();
            }
        }
        return null;
    }

    public void detach() {
        // Removal goes through the current owner's Lifecycle, so it must happen before owner is
        // cleared below.
        LifecycleOwner owner = this.owner;
        Lifecycle lifecycle;
        if (owner != null) {
            lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                StoreExtensions.removeFor(lifecycle, this);
            }
        }
        SavedStateRegistry registry = this.getSavedStateRegistry();
        // The registry is resolved from fragment or activity before those fields are nulled a few
        // lines later.
        if (registry != null && savedStateProviderRegistered) {
            registry.unregisterSavedStateProvider(getSavedStateKey());
        }
        this.savedStateProviderRegistered = false;
        this.fragment = null;
        this.activity = null;
        this.service = null;
        // Clearing owner makes hasOwner() false, so setOwner() and register() accept a new owner
        // afterwards. The context field is left as is.
        this.owner = null;
        this.registered = false;
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Reading early caches the restored Bundle in savedState. For example, if this is called
     * before ON_CREATE, the later takeRestoredState() there returns this same cached Bundle and
     * then clears it.
     */
    public final Bundle getRestoredBundle() {
        Bundle bundle;
        if (this.savedState != null) {
            bundle = this.savedState;
        } else {
            this.savedState = takeRestoredState();
            bundle = this.savedState;
        }
        return bundle;
    }

    public String getSavedStateKey() {
        return (String)stateKey.getValue();
    }

    /**
     * A fragment's own registry is preferred so its key does not collide with the activity's.
     * Otherwise the activity's registry is used, or null when neither exists.
     */
    private final SavedStateRegistry getSavedStateRegistry() {
        Fragment fragment = this.fragment;
        SavedStateRegistry registry;
        if (fragment != null) {
            registry = fragment.getSavedStateRegistry();
            if (registry != null) {
                return registry;
            }
        }
        ComponentActivity activity = getActivity();
        if (activity != null) {
            registry = activity.getSavedStateRegistry();
            return registry;
        } else {
            return null;
        }
    }

    public final ActionContext fragmentEvents() {
        Fragment fragment = this.fragment;
        if (fragment instanceof Host) {
            return ((Host)fragment).events();
        } else {
            return NoOpDispatcher.INSTANCE;
        }
    }

    public final Context resolveContext() {
        // The lookup order is the explicit context, then the activity, the service, and finally
        // the fragment's context, which is null while the fragment is detached.
        if (context != null) {
            return context;
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                return activity;
            }
            Service service = this.service;
            if (service != null) {
                return service;
            }
            Fragment fragment = this.fragment;
            if (fragment != null) {
                return fragment.getContext();
            }
            return null;
        }
    }

    public final Fragment getHostFragment() {
        Fragment fragment = this.fragment;
        return fragment instanceof Fragment ? fragment : null;
    }

    public final Fragment getFragment() {
        return fragment;
    }

    public final LifecycleOwner getOwner() {
        return owner;
    }

    public static String getCanonicalClassName(FragmentLifecycleDelegate delegate) {
        String canonicalName = delegate.getClass().getCanonicalName();
        if (!(canonicalName != null)) {
            // Anonymous and local classes have no canonical name, so they share the empty key.
            canonicalName = "";
        }
        return canonicalName;
    }

    /**
     * Static bridge used by the provider lambda. Each save starts from a new empty Bundle that
     * only saveStateTo() fills.
     */
    public static Bundle saveState(FragmentLifecycleDelegate delegate) {
        Bundle bundle = new Bundle();
        delegate.saveStateTo(bundle);
        return bundle;
    }
}
