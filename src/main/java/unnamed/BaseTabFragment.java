/*
 * Base fragment that shows a tab bar whose tabs switch among child fragments named by subclasses.
 * Views are bound lazily by id through LazyView delegates, and each read passes the matching entry
 * of the static delegates array. The presenter is built lazily on first use from the child
 * fragment manager, with this fragment as the factory. onViewCreated attaches the presenter to the
 * tab layout and restores its state; onSaveInstanceState saves that state again, so it is carried
 * across recreation.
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
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public abstract class BaseTabFragment extends BaseFragment5 implements FragmentSwitcher.FragmentFactory
{
    /**
     * Indexed to match the getters: 0 view container, 1 toolbar, 2 reward button, 3 tab layout.
     * Reordering these entries would pair each getter with the wrong property.
     */
    public static final KProperty<Object>[] delegates;

    /**
     * Built with LazyThreadSafetyMode.NONE, which takes no lock, so first reads from several
     * threads could each run the thunk.
     */
    public final Lazy presenter$delegate;

    public final int layoutRes = LayoutIds.fragmentTabs;
    public final LazyView viewContainer$delegate = ViewBindings.bindView( this, ResourceIds11.viewContainer, null, 2, null );
    public final LazyView toolbar$delegate = ViewBindings.bindView( this, ResourceIds11.toolbar, null, 2, null );
    public final LazyView rewardButton$delegate = ViewBindings.bindView( this, ResourceIds11.rewardButton, null, 2, null );
    public final LazyView tabLayout$delegate = ViewBindings.bindView( this, ResourceIds11.tabLayout, null, 2, null );
    /**
     * The default theme; a subclass returning null from getPageTheme skips attaching the reward
     * button.
     */
    public final ActionMode pageTheme = ActionMode.COMMON;

    public abstract Class<? extends Fragment>[] getFragmentClasses();

    public abstract int[] getTabTitles();

    public ActionMode getPageTheme()
    {
        return this.pageTheme;
    }

    public final RewardButton getRewardButton()
    {
        return ( RewardButton )this.rewardButton$delegate.getValue( this, delegates[2] );
    }

    public final TabLayout getTabLayout()
    {
        return ( TabLayout )this.tabLayout$delegate.getValue( this, delegates[3] );
    }

    public final Toolbar getToolbar()
    {
        return ( Toolbar )this.toolbar$delegate.getValue( this, delegates[1] );
    }

    public final ViewGroup getViewContainer()
    {
        return ( ViewGroup )this.viewContainer$delegate.getValue( this, delegates[0] );
    }

    public final FragmentTabs getPresenter()
    {
        return ( FragmentTabs )this.presenter$delegate.getValue();
    }

    @Override
    public int getLayoutRes()
    {
        return this.layoutRes;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        // Calling getClass() throws a NullPointerException for a null view before any other work
        // runs.
        view.getClass();
        super.onViewCreated( view, savedInstanceState );
        Dispatchers.getFlags( Dispatchers.FLAGS, null, 1, null ).getWindow().applyTo( this.getViewContainer() );
        // Tabs get their titles here before restoreState receives the bundle, which Android passes
        // as null on first creation.
        this.getPresenter().attachToTabLayout( this.getTabLayout(), this.getTabTitles() );
        this.getPresenter().restoreState( savedInstanceState );
        ActionMode theme = this.getPageTheme();
        if ( theme != null )
        {
            this.getRewardButton().attach( this, theme );
        }
    }

    @Override
    public void onSaveInstanceState( Bundle outState )
    {
        outState.getClass();
        super.onSaveInstanceState( outState );
        // Writes the presenter's state into the bundle that restoreState later reads.
        this.getPresenter().saveState( outState );
    }

    public static FragmentTabs createPresenter( BaseTabFragment fragment )
    {
        // requireNonNull throws if the child fragment manager is null.
        FragmentSwitcher switcher = new FragmentSwitcher( Objects.requireNonNull( fragment.getChildFragmentManager() ) );
        // This fragment serves as the switcher's factory, so subclasses control how child
        // fragments are made.
        switcher.setFragmentFactory( fragment );
        return new FragmentTabs( ResourceIds11.tabContent, switcher, fragment.getFragmentClasses(), 0, 8, null );
    }

    public BaseTabFragment()
    {
        Function0 thunk = () -> createPresenter( this );
        // The thunk runs on the first getPresenter call, after construction, so the subclass's
        // getFragmentClasses and the child fragment manager are read only then.
        presenter$delegate = LazyFactory.createLazyWithMode( LazyThreadSafetyMode.NONE, thunk );
    }

    static
    {
        delegates = new KProperty[] {
                new PropertyReference1Impl( BaseTabFragment.class, "viewContainer", "getViewContainer()Landroid/view/ViewGroup;", 0 ),
                new PropertyReference1Impl( BaseTabFragment.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0 ),
                new PropertyReference1Impl( BaseTabFragment.class, "rewardButton", "getRewardButton()Lcore/writer/widget/pro/reward/RewardButton;", 0 ),
                new PropertyReference1Impl( BaseTabFragment.class, "tabLayout", "getTabLayout()Lcom/google/android/material/tabs/TabLayout;", 0 )};
    }
}
