/*
 * Abstract host screen that inflates a fixed layout and embeds one child fragment chosen by the
 * subclass. Views are bound lazily by id. In onViewCreated a FragmentSwitcher over the child
 * fragment manager uses this class as its factory to place the child in container k2. The reward
 * button is then bound only if the subclass supplies a presenter. Subclasses provide
 * createFragment, fragmentClass and createPresenter.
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

public abstract class BaseDetailFragment extends BaseFragment2 implements FragmentSwitcher.FragmentFactory {
    public Fragment fragment;

    public abstract pu3 createPresenter();

    public abstract Fragment createFragment();

    public abstract Class<? extends Fragment> fragmentClass();
    /**
     * The getters pick entries from this array by index: 1 for the toolbar and 2 for the reward
     * button, so the order here must match them.
     */
    public static final KProperty<Object>[] PROPERTIES = new KProperty[]{new PropertyReference1Impl(BaseDetailFragment.class, "root", "getRoot()Landroid/view/View;", 0), new PropertyReference1Impl(BaseDetailFragment.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0), new PropertyReference1Impl(BaseDetailFragment.class, "rewardButton", "getRewardButton()Lcore/writer/widget/pro/reward/RewardButton;", 0)};
    public final int layoutResId = R.layout.S0;
    public final LazyView rootView2 = ViewBinder2.bindView(this, R.id.k2, null, 2, null);
    public final LazyView toolbarView = ViewBinder2.bindView(this, R.id.ob, null, 2, null);
    public final LazyView rewardButtonView = ViewBinder2.bindView(this, R.id.V6, null, 2, null);


    @Override
    public int getLayoutRes() {
        return this.layoutResId;
    }

    public final Toolbar getToolbar18() {
        return (Toolbar) this.toolbarView.getValue(this, PROPERTIES[1]);
    }

    public final RewardButton getRewardButton5() {
        return (RewardButton) this.rewardButtonView.getValue(this, PROPERTIES[2]);
    }

    /**
     * Until onViewCreated stores a child this field is null and this getter calls
     * throwUninitialized with "frag"; callers that may run earlier should test hasFragment first.
     */
    public final Fragment getFragment() {
        Fragment fragment = this.fragment;
        if (fragment != null) {
            return fragment;
        }
        Objects2.throwUninitialized("frag");
        return null;
    }

    public final boolean hasFragment() {
        return this.fragment != null;
    }

    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T extends Fragment> T instantiate(Class<T> fragmentClass) {
        Fragment fragment = createFragment();
        if (fragment != null) {
            return (T) fragment;
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentSwitcher fs = new FragmentSwitcher(Objects.requireNonNull(getChildFragmentManager()));
        // The factory is set before addIfAbsent, so any fragment the switcher has to create comes
        // from createFragment.
        fs.setFragmentFactory(this);
        setFragment(fs.addIfAbsent(R.id.k2, fragmentClass()));
        h83.super__2(h83.for__4, null, 1, null).applyTo(view);
        pu3 presenter = createPresenter();
        if (presenter != null) {
            getRewardButton5().bindPresenter(this, presenter);
        }
    }
}
