/*
 * Abstract base for a reward screen that shows a toolbar, a reward button and a tab strip over a
 * pager of child fragments, and subclasses supply the page classes and tab indices. Each view is
 * looked up lazily through a LazyView tied to a resource ID. The pager is built on first use from
 * the child fragment manager, with this fragment acting as the page factory. onViewCreated
 * attaches analytics tracking, links the pager to the tab layout, restores pager state and then
 * sets up the reward button, while onSaveInstanceState writes pager state into the same bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import core.writer.widget.pro.reward.RewardButton;

import java.util.Objects;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public abstract class BaseRewardFragment extends DelegateFragment implements FragmentProvider.FragmentFactory {

    /**
     * Position matters: each getter passes the entry at its own index to LazyView.getValue (0
     * container, 1 toolbar, 2 reward button, 3 tab layout).
     */
    public static final KProperty<Object>[] delegatedProperties = {
        new PropertyReference1Impl(BaseRewardFragment.class, "viewContainer", "getViewContainer()Landroid/view/ViewGroup;", 0),
        new PropertyReference1Impl(BaseRewardFragment.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0),
        new PropertyReference1Impl(BaseRewardFragment.class, "rewardButton", "getRewardButton()Lcore/writer/widget/pro/reward/RewardButton;", 0),
        new PropertyReference1Impl(BaseRewardFragment.class, "tabLayout", "getTabLayout()Lcom/google/android/material/tabs/TabLayout;", 0)
    };

    public final int layoutRes3 = AppResourceIds.REWARD_FRAGMENT;
    public final LazyView viewContainer = ViewBinder2.lazyView(this, ResourceIds12.VIEW_CONTAINER, null, 2, null);
    public final LazyView toolbar = ViewBinder2.lazyView(this, ResourceIds12.TOOLBAR, null, 2, null);
    public final LazyView rewardButton = ViewBinder2.lazyView(this, ResourceIds12.REWARD_BUTTON, null, 2, null);
    public final LazyView tabLayout = ViewBinder2.lazyView(this, ResourceIds12.TAB_LAYOUT, null, 2, null);
    public final FeatureKey tabType = FeatureKey.COMMON;
    /**
     * NONE skips locking, so the first read should happen on one thread; after that the same pager
     * is returned by every getPager call on this instance.
     */
    public final kotlin.Lazy pager = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> createPager(this));

    public static TabFragmentPager createPager(BaseRewardFragment fragment) {
        FragmentProvider fragmentProvider = new FragmentProvider(Objects.requireNonNull(fragment.getChildFragmentManager()));
        fragmentProvider.setFactory(fragment);
        // getPageClasses is called here, so a subclass must be able to answer it by the time
        // getPager is first called.
        return new TabFragmentPager(ResourceIds12.CONTAINER_ID, fragmentProvider, fragment.getPageClasses(), 0, 8, null);
    }

    public abstract Class<? extends Fragment>[] getPageClasses();

    public abstract int[] getTabIndices();

    public FeatureKey getTabType() {
        return tabType;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes3;
    }

    public final ViewGroup getViewContainer2() {
        return (ViewGroup) viewContainer.getValue(this, delegatedProperties[0]);
    }

    public final Toolbar getToolbar3() {
        return (Toolbar) toolbar.getValue(this, delegatedProperties[1]);
    }

    public final RewardButton getRewardButton2() {
        return (RewardButton) rewardButton.getValue(this, delegatedProperties[2]);
    }

    public final TabLayout getTabLayout2() {
        return (TabLayout) tabLayout.getValue(this, delegatedProperties[3]);
    }

    public final TabFragmentPager getPager() {
        return (TabFragmentPager) pager.getValue();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getPager().onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.getInstance$default(Analytics.DEFAULT, null, 1, null).getTracker().attach(getViewContainer2());
        getPager().setupWithTabLayout(getTabLayout2(), getTabIndices());
        // Restore runs only after the tabs are linked; savedInstanceState is null on a first
        // creation and is passed on as is.
        getPager().onRestoreInstanceState(savedInstanceState);
        FeatureKey local = getTabType();
        // A subclass that overrides getTabType to return null leaves the reward button without
        // setup.
        if (local != null) {
            getRewardButton2().setup(this, local);
        }
    }
}
