/*
 * Links a bound view to its host's lifecycle and, when the host fragment is a DelegateFragment, to
 * that fragment's visibility toggles, forwarding both to a FragmentPresenter. attach registers a
 * toggle listener that stores the visibility and refreshes the presenter, and it adds this object
 * as a lifecycle observer. removeObservers undoes both, so it should be called with the same owner
 * that was attached. canDisplay combines the stored visibility flag with the requester's liveness
 * and lifecycle state to decide whether the view may show.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A view binder that tracks its host fragment's visibility and lifecycle
 * and forwards changes to a FragmentPresenter.
 */
public final class FragmentBoundView extends ViewClickBinder implements LifecycleListener2 {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * The presenter that receives state and lifecycle changes.
     */
    public final FragmentPresenter presenter;
    /**
     * Stays null until the fragment first reports a toggle; only a stored true blocks display in
     * canDisplay.
     */
    public Boolean visibleState;
    /**
     * These two fields keep what attach registered, so removeObservers can unregister exactly
     * those objects.
     */
    public StoreEntry lifecycleObserver;
    public ToggleListener2 fragmentListener;

    public FragmentBoundView(FragmentPresenter presenter, View view, Context context) {
        super(presenter, view, context);
        this.presenter = presenter;
    }

    /**
     * Returns whether the view may be shown: no visible flag is set and the
     * requester is alive and at least STARTED.
     */
    public final boolean canDisplay() {
        if (hasVisibleFlag()) {
            return false;
        }
        Owner2 requester = getRequester();
        if (requester == null) {
            return false;
        }
        if (!ActivityResolverKt.isAlive(requester)) {
            return false;
        }
        // STARTED or any later state passes, so a requester that is only CREATED cannot display.
        if (!requester.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return false;
        }
        return true;
    }

    @Override
    public void attach(Owner2 client, FeatureKey packageInfo) {
        DelegateFragment delegateFragment;
        super.attach(client, packageInfo);
        Fragment asFragment = ActivityResolverKt.asFragment(client);
        // Owners whose fragment is not a DelegateFragment get only the lifecycle observer, not the
        // toggle listener.
        if (asFragment instanceof DelegateFragment) {
            delegateFragment = (DelegateFragment) asFragment;
        } else {
            delegateFragment = null;
        }
        if (delegateFragment != null) {
            ToggleListener2 observeState = new ToggleListener2() {
                @Override
                public void onToggled(boolean visible) {
                    FragmentBoundView.this.setVisibleState(visible);
                    // The state is stored before the refresh, so the presenter refreshes against
                    // the new value.
                    FragmentBoundView.this.getPresenter().refresh();
                }
            };
            this.fragmentListener = observeState;
            delegateFragment.addSubscription(observeState);
        }
        this.lifecycleObserver = StoreExtensions.addOrGet(client.getLifecycle(), this);
    }

    public final boolean hasVisibleFlag() {
        Boolean bool = this.visibleState;
        // Both null and false count as no flag; only a stored true returns true.
        return bool != null && Objects2.objectsEqual(bool, true);
    }

    /**
     * Refreshes the presenter after the base class has handled the state.
     */
    @Override
    public void handleState(boolean nightModeEnabled, EditionMode secondaryScheme) {
        super.handleState(nightModeEnabled, secondaryScheme);
        this.presenter.refresh();
    }

    @Override
    public void removeObservers(Owner2 owner) {
        super.removeObservers(owner);
        // Each field is cleared before its removal step, so a repeated call finds nulls and skips
        // both removals.
        ToggleListener2 subscription = this.fragmentListener;
        this.fragmentListener = null;
        Fragment asFragment = ActivityResolverKt.asFragment(owner);
        DelegateFragment delegateFragment = null;
        if (asFragment instanceof DelegateFragment) {
            delegateFragment = (DelegateFragment) asFragment;
        }
        if (delegateFragment != null) {
            if (subscription != null) {
                delegateFragment.removeSubscription(subscription);
            }
        }
        StoreEntry observer = this.lifecycleObserver;
        this.lifecycleObserver = null;
        if (observer != null) {
            StoreExtensions.removeEntry(owner.getLifecycle(), observer);
        }
    }

    public final FragmentPresenter getPresenter() {
        return this.presenter;
    }

    public final void setVisibleState(Boolean bool) {
        this.visibleState = bool;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Builds the view, then lets the view and the presenter each read the same XML attributes.
         */
        public final FragmentBoundView create(FragmentPresenter presenter, View view, Context context, AttributeSet attrs) {
            FragmentBoundView boundView = new FragmentBoundView(presenter, view, context);
            boundView.readAttributes(context, attrs);
            presenter.readAttributes(attrs);
            return boundView;
        }
    }

    /**
     * Callback from the Lifecycle owner that is triggered when its lifecycle changes.
     * Propagates the state change to the associated presenter.
     */
    @Override
    public void onStateChanged(Owner2 owner, Lifecycle.Event event) {
        this.presenter.onStateChanged(owner, event);
    }
}
