package unnamed;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Dispatches navigation events to registered handlers and callbacks. Child dispatchers share the
 * state of their parent and are disabled or disposed together with it.
 */
public final class NavigationEventDispatcher {
    public final Callback4 owner;
    /**
     * Not final, so the parent link can change after construction.
     */
    public NavigationEventDispatcher parent;
    public final DispatcherState sharedState;
    public boolean disposed;
    public final Set<NavigationEventDispatcher> children;
    public final Set<Handler3<?>> handlers;
    public final Set<Callback8> callbacks;
    public boolean enabled;

    public static final Companion COMPANION = new Companion(null);

    /**
     * Creates a top level dispatcher for the given owner.
     */
    public NavigationEventDispatcher(Callback4 owner) {
        // Only the root constructor rejects a null owner. The two-argument constructor accepts
        // one.
        this(null, Objects.requireNonNull(owner));
    }

    public NavigationEventDispatcher(NavigationEventDispatcher parent, Callback4 owner) {
        this.parent = parent;
        this.owner = owner;
        this.enabled = true;
        // Children reuse the parent's state object, so every handler and callback in one tree
        // lands in the same DispatcherState. Only a root gets a fresh one.
        this.sharedState = parent != null && parent.sharedState != null ? parent.sharedState : new DispatcherState();
        this.children = new LinkedHashSet();
        this.handlers = new LinkedHashSet();
        this.callbacks = new LinkedHashSet();
        // The parent keeps a reference to each child, in insertion order.
        if (this.parent != null) {
            this.parent.children.add(this);
        }
    }

    /**
     * Registers a handler; the priority defaults to 1 when bit 2 of the mask is set.
     */
    public static void addHandlerDefault(NavigationEventDispatcher dispatcher, Handler3 handler, int priority, int mask, Object marker) {
        // Bit 2 of mask means no priority was passed, so 1 replaces priority. marker is not used.
        if ((mask & 2) != 0) {
            priority = 1;
        }
        dispatcher.addHandler(handler, priority);
    }

    public final void dispatchChildCallbackChanged(Callback8 callback, int i) {
        // Null check first, so a null callback fails before the disposal check.
        callback.getClass();
        checkNotDisposed();
        // A disposed dispatcher reports an error, but a disabled one just drops the event.
        if (!isEnabled()) {
            return;
        }
        sharedState.dispatchChildCallbackChanged(callback, i);
    }

    public final void dispatchBackStarted(Callback8 callback, int i, NavigationEvent navigationEvent) {
        callback.getClass();
        navigationEvent.getClass();
        checkNotDisposed();
        if (!isEnabled()) {
            return;
        }
        sharedState.dispatchBackStarted(callback, i, navigationEvent);
    }

    public final void dispatchBackProgressed(Callback8 callback, int i, NavigationEvent navigationEvent) {
        callback.getClass();
        checkNotDisposed();
        if (!isEnabled()) {
            return;
        }
        sharedState.dispatchBackProgressed(callback, i, navigationEvent);
    }

    public final void dispatchBackCompleted(Callback8 callback, int i) {
        callback.getClass();
        checkNotDisposed();
        if (!isEnabled()) {
            return;
        }
        // Only the completed event also passes the owner to the shared state.
        sharedState.dispatchBackCompleted(callback, i, this.owner);
    }

    public final DispatcherState getSharedState() {
        return this.sharedState;
    }

    /**
     * A dispatcher counts as disposed when it or any of its parents has been disposed.
     */
    public final boolean isDisposed() {
        // Walks up every ancestor, so the cost grows with tree depth.
        NavigationEventDispatcher navigationEventDispatcher = this.parent;
        if (navigationEventDispatcher != null && navigationEventDispatcher.isDisposed()) {
            return true;
        }
        return this.disposed;
    }

    public final void checkNotDisposed() {
        if (!isDisposed()) {
            return;
        }
        // Every add and dispatch method passes through here first.
        StateErrors.fail("This NavigationEventDispatcher has already been disposed and cannot be used.");
    }

    /**
     * A dispatcher is enabled only while all of its parents are enabled too.
     */
    public final boolean isEnabled() {
        NavigationEventDispatcher navigationEventDispatcher = this.parent;
        if (navigationEventDispatcher != null && !navigationEventDispatcher.isEnabled()) {
            return false;
        }
        return this.enabled;
    }

    public final void addHandler(Handler3<?> handler, int priority) {
        handler.getClass();
        checkNotDisposed();
        // The set drops duplicates. Re-adding a handler neither registers it again nor changes its
        // priority.
        if (this.handlers.add(handler)) {
            sharedState.addHandler(this, handler, priority);
        }
    }

    /**
     * There is no disposal check here, so removal still works after dispose.
     */
    public final void removeHandler(Handler3<?> handler) {
        handler.getClass();
        if (this.handlers.remove(handler)) {
            sharedState.removeHandler(handler);
        }
    }

    /**
     * Registers a callback; only priorities 0 and 1 are accepted.
     */
    public final void addCallback(Callback8 callback, int priority) {
        callback.getClass();
        checkNotDisposed();
        // A callback already present is ignored, even when a different priority is given.
        if (priority == 1 || priority == 0) {
            if (this.callbacks.add(callback)) {
                sharedState.addCallback(this, callback, priority);
                return;
            }
            return;
        }
        Preconditions9.throwIllegalArgument("Unsupported priority value: ", priority);
    }

    /**
     * Registers a callback with priority -1.
     */
    public final void addDefaultCallback(Callback8 callback) {
        callback.getClass();
        checkNotDisposed();
        // Priority -1 skips the 0/1 check that addCallback applies.
        if (this.callbacks.add(callback)) {
            sharedState.addCallback(this, callback, -1);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
