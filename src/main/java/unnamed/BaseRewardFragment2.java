/*
 * Base screen that hosts one child fragment in its root container and a reward button bound to
 * per-screen data. Views are bound lazily through LazyView delegates indexed by the
 * $$delegatedProperties table. In onViewCreated a FragmentProvider on the child fragment manager
 * takes this class as its factory, so create() hands out whatever the subclass builds in
 * createFragment(). The fragment that results is stored and read back with getFragment().
 * Subclasses supply the fragment class, the factory method and an optional FeatureKey.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import core.writer.widget.pro.reward.RewardButton;

import java.util.Objects;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class BaseRewardFragment2 extends DelegateFragment implements FragmentProvider.FragmentFactory {
    public final int layoutRes11 = LayoutIds.rewardPage;

    public final LazyView rootView2 = ViewBindingDelegate.bindView(this, ActionIds.root, null, 2, null);

    public final LazyView toolbarView = ViewBindingDelegate.bindView(this, ActionIds.toolbar, null, 2, null);

    public final LazyView rewardButtonView = ViewBindingDelegate.bindView(this, ActionIds.rewardButton, null, 2, null);
    public Fragment fragment;

    /**
     * The entries are, in order, root, toolbar and rewardButton, and each getter passes the entry
     * whose index matches its own view.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(BaseRewardFragment2.class, "root", "getRoot()Landroid/view/View;", 0), new PropertyReference1Impl(BaseRewardFragment2.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0), new PropertyReference1Impl(BaseRewardFragment2.class, "rewardButton", "getRewardButton()Lcore/writer/widget/pro/reward/RewardButton;", 0)};

    @Override
    public int getLayoutRes() {
        return this.layoutRes11;
    }

    public abstract Class<? extends Fragment> getFragmentClass();

    public abstract FeatureKey getScreenData();

    /**
     * Until onViewCreated stores a fragment, this calls Objects2.throwUninitialized("frag"), so
     * call hasFragment() first when the fragment may not exist yet.
     */
    public final Fragment getFragment() {
        Fragment fragment = this.fragment;
        if (fragment != null) {
            return fragment;
        } else {
            Objects2.throwUninitialized("frag");
            return null;
        }
    }

    public final boolean hasFragment() {
        return this.fragment != null;
    }

    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public final RewardButton getRewardButton() {
        return (RewardButton)this.rewardButtonView.getValue(this, $$delegatedProperties[2]);
    }

    public final Toolbar getToolbar() {
        return (Toolbar)this.toolbarView.getValue(this, $$delegatedProperties[1]);
    }

    public abstract Fragment createFragment();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentProvider provider = new FragmentProvider(Objects.requireNonNull(this.getChildFragmentManager()));
        provider.setFactory(this);
        this.setFragment(provider.getOrAddFragment(ActionIds.root, this.getFragmentClass()));
        // Insets from Analytics.rootInsets are applied to the whole page view.
        Analytics.rootInsets(Analytics.INSTANCE, null, 1, null).applyTo(view);
        FeatureKey data = this.getScreenData();
        // A null FeatureKey leaves the reward button unbound.
        if (data != null) {
            this.getRewardButton().bind(this, data);
        }

    }

    @Override
    public <T extends Fragment> T create(Class<T> cls) {
        Fragment fragment = this.createFragment();
        return fragment != null ? (T) fragment : null;
    }
}
