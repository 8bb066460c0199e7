/*
 * Wraps a StateRegistryImpl for a SavedStateRegistryOwner and exposes a SavedStateRegistry built
 * on that same implementation. Instances come from create or Companion.wrap, which give the
 * implementation a callback that adds a StateRecreator observer to the owner's lifecycle.
 * registerCallbacks, restoreState and saveState forward to the implementation's attach, restore
 * and save.
 */
package unnamed;

import android.os.Bundle;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public final class LifecycleStateDelegate {
    public static final Companion Companion = new Companion(null);
    public final StateRegistryImpl delegate;
    public final SavedStateRegistry stateHelper;

    public LifecycleStateDelegate(StateRegistryImpl impl, DefaultConstructorMarker marker) {
        this(impl);
    }

    public static final LifecycleStateDelegate create(SavedStateRegistryOwner savedStateRegistryOwner) {
        return Companion.wrap(savedStateRegistryOwner);
    }

    public final void restoreState(Bundle bundle) {
        // Unlike saveState, the bundle is not null-checked here, so a null bundle reaches restore
        // unchanged.
        this.delegate.restore(bundle);
    }

    public final void saveState(Bundle bundle) {
        // Calling getClass throws NullPointerException for a null bundle before save is reached.
        bundle.getClass();
        this.delegate.save(bundle);
    }

    public final SavedStateRegistry getStateHelper() {
        return this.stateHelper;
    }

    public final void registerCallbacks() {
        this.delegate.attach();
    }

    public static final class Companion {
        public static final Unit observeLifecycle(SavedStateRegistryOwner owner) {
            owner.getLifecycle().addObserver(new StateRecreator(owner));
            return Unit.INSTANCE;
        }

        public final LifecycleStateDelegate wrap(SavedStateRegistryOwner savedStateRegistryOwner) {
            savedStateRegistryOwner.getClass();
            // The lambda registers the observer only when StateRegistryImpl invokes it; wrap
            // itself adds nothing to the lifecycle.
            StateRegistryImpl delegate = new StateRegistryImpl(savedStateRegistryOwner, () ->
                LifecycleStateDelegate.Companion.observeLifecycle(savedStateRegistryOwner));
            return new LifecycleStateDelegate(delegate, null);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public LifecycleStateDelegate(StateRegistryImpl impl) {
        this.delegate = impl;
        this.stateHelper = new SavedStateRegistry(impl);
    }
}
