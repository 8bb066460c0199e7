/*
 * Base fragment that lazily builds a presenter and a component holder, then hands lifecycle
 * callbacks to them. The presenter type is picked by a settings flag and is attached to this
 * fragment on the first getPresenter call. Its dispatchUpdate uses a panel check and a configured
 * count to decide between two paths: register this fragment with stateful host fragments and
 * refresh the component, or clear the component. The component is created by reflection from
 * DefaultComponent and is released when the fragment resumes or its hidden flag turns false. Both
 * lazies use LazyThreadSafetyMode.NONE, so Kotlin takes no lock when it first computes them.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import kotlin.LazyThreadSafetyMode;

public abstract class BaseFragment4 extends BaseFragment3 implements EventsOwner {
    /**
     * Cached result of findView(getLayoutId()), filled on the first getContentLayout call.
     */
    public FrameLayout contentLayout;
    /**
     * Set once by attachParentListeners so parent callbacks are registered a single time; no shown
     * code resets it.
     */
    public boolean listenersAttached;
    /**
     * Built on the first getPresenter call, so the presenter is attached before any hook on it
     * runs.
     */
    public final kotlin.Lazy presenterHolder = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, () -> createAttachedPresenter(this));
    public final kotlin.Lazy viewModelHolder = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, () -> createViewModelHolder(this));

    /**
     * Creates the presenter through newPresenter and binds it to the fragment, so getOwner works
     * from then on.
     */
    public static Presenter createAttachedPresenter(BaseFragment4 fragment) {
        Presenter presenter = fragment.newPresenter();
        presenter.attach(fragment);
        return presenter;
    }

    /**
     * The holder builds each component through createComponent, so every component it builds is
     * attached to this fragment.
     */
    public static LazyInstance createViewModelHolder(BaseFragment4 fragment) {
        LazyInstance holder = new LazyInstance<>(type -> createComponent(fragment, type));
        // Marks DefaultComponent as the type the holder builds, and leaves the second argument at
        // its Kotlin default.
        LazyInstance.setEnabled$default(holder, DefaultComponent.class, null, 2, null);
        return holder;
    }

    /**
     * Static route to the private holder, used by Presenter.dispatchUpdate.
     */
    public static final LazyInstance getViewModelHolderOf(BaseFragment4 fragment) {
        return fragment.getViewModelHolder();
    }

    public static final ComponentBase createComponent(BaseFragment4 fragment, Class type) {
        // Null check: a null type throws NullPointerException here, before any reflection.
        type.getClass();
        ComponentBase component = (ComponentBase) ReflectUtils.newInstanceOrNull(type);
        component.attachComponent(fragment);
        return component;
    }

    public static abstract class Presenter {
        public BaseFragment4 owner;

        public final void attach(BaseFragment4 owner) {
            // Rejects a null owner with NullPointerException before storing it.
            owner.getClass();
            this.owner = owner;
        }

        public abstract boolean isEnabled();

        public abstract void onDetach();

        public void onAttach() {
        }

        public void onUnbind() {
        }

        /**
         * Returns the owner set by attach. If attach has not run yet, it takes the
         * uninitialized-property path instead.
         */
        public final BaseFragment4 getOwner() {
            BaseFragment4 baseFragment4 = this.owner;
            if (baseFragment4 != null) {
                return baseFragment4;
            }
            Objects2.throwUninitialized("comp");
            return null;
        }

        /**
         * Picks refresh or clear for the component. For example, a count of 0 clears it even when
         * canShowPanel is true.
         */
        public final void dispatchUpdate() {
            ReflectUtils.describeObject(this);
            ReflectUtils.describeObject(getOwner());
            int count = AppContext.INSTANCE.getProfile().getConfig().getCount();
            if (AppState.INSTANCE.canShowPanel() && count > 0) {
                // Parent callbacks are registered only on the refresh path, and
                // attachParentListeners ignores repeat calls.
                getOwner().attachParentListeners();
                ReflectUtils.describeObject(this);
                ReflectUtils.describeObject(getOwner());
                ((ComponentBase) BaseFragment4.getViewModelHolderOf(getOwner()).get()).refreshComponent();
                return;
            }
            ReflectUtils.describeObject(this);
            ReflectUtils.describeObject(getOwner());
            ((ComponentBase) BaseFragment4.getViewModelHolderOf(getOwner()).get()).clearComponent();
        }
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // The first call to getPresenter here creates and attaches the presenter, then forwards to
        // its onAttach hook.
        getPresenter().onAttach();
    }

    @Override
    public void onResumed() {
        super.onResumed();
        ReflectUtils.describeObject(this);
        // Resuming releases the component, building it first through the holder if it does not
        // exist yet.
        getViewModelHolder().get().releaseComponent();
    }

    @Override
    public void onReady() {
        super.onReady();
        // Forwards to the presenter's onUnbind hook after the base class has handled onReady.
        getPresenter().onUnbind();
    }

    public abstract int getLayoutId();

    public final FrameLayout getContentLayout() {
        FrameLayout frameLayout = this.contentLayout;
        // If findView returns null, nothing is cached, so the next call looks the view up again.
        if (frameLayout == null) {
            frameLayout = (FrameLayout) findView(getLayoutId());
            this.contentLayout = frameLayout;
        }
        return frameLayout;
    }

    public final Presenter getPresenter() {
        return (Presenter) this.presenterHolder.getValue();
    }

    private final LazyInstance<ComponentBase> getViewModelHolder() {
        return (LazyInstance) this.viewModelHolder.getValue();
    }

    /**
     * Returns false when there is no host fragment, or when the host or its direct parent is
     * hidden. Parents further up are not checked.
     */
    public final boolean isVisibleToUser() {
        Fragment fragment = getHostFragment();
        if (fragment == null) {
            return false;
        }
        if (fragment.isHidden()) {
            ReflectUtils.describeObject(this);
            fragment.toString();
            return false;
        }
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment != null && parentFragment.isHidden()) {
            ReflectUtils.describeObject(this);
            parentFragment.toString();
            return false;
        }
        return true;
    }

    @Override
    public void onHiddenStateChanged(boolean messages) {
        // A true flag returns early; only a false flag releases the component.
        if (messages) {
            return;
        }
        ReflectUtils.describeObject(this);
        getViewModelHolder().get().releaseComponent();
    }

    public void onVisibilityChanged(boolean messages) {
        ReflectUtils.describeObject(this);
    }

    public final Presenter newPresenter() {
        // An enabled config yields BannerAdPresenter, otherwise BannerHolder. The choice is made
        // once, because the presenter lazy caches its result.
        boolean enabled = AppContext.INSTANCE.getSettings().getConfig().isEnabled();
        ReflectUtils.describeObject(this);
        return enabled ? new BannerAdPresenter() : new BannerHolder();
    }

    public final void attachParentListeners() {
        Fragment parentFragment;
        if (!this.listenersAttached) {
            // The flag is set before registering, so a later call does nothing even if neither
            // fragment accepts callbacks.
            this.listenersAttached = true;
            Fragment fragment = getHostFragment();
            if (fragment instanceof BaseStateful) {
                ReflectUtils.describeObject(this);
                fragment.toString();
                ((BaseStateful) fragment).addCallback(this);
            }
            if (fragment != null) {
                parentFragment = fragment.getParentFragment();
            } else {
                parentFragment = null;
            }
            // The host and its parent are checked separately, so when both are BaseStateful this
            // fragment is registered with each.
            if (parentFragment instanceof BaseStateful) {
                ReflectUtils.describeObject(this);
                parentFragment.toString();
                ((BaseStateful) parentFragment).addCallback(this);
            }
        }
    }
}
