/*
 * Shows fragment pages in a ViewPager2 with matching tabs, built from a FragBundle set through
 * setArgs. onCreate checks the bundle and host activity, registers with the owner's menu and key
 * dispatchers, fills a FragmentCreator adapter with the bundle's fragment classes and links tabs
 * to pages. If the checks fail, the activity is finished instead. Back presses go to the page
 * currently shown, and the menu offers a feedback dialog.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import core.base.arch.activity.BaseActivity;

import java.util.Iterator;
import java.util.Objects;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class TabsFragment extends BaseLayoutDelegate implements MenuCallbacks, KeyDispatcher.BackListener {
    /**
     * Indexes 0, 1 and 2 are used by the container, tabLayout and viewPager getters.
     */
    public static final KProperty<Object>[] PROPERTIES = new KProperty[]{new PropertyReference1Impl(TabsFragment.class, "container", "getContainer()Landroid/view/ViewGroup;", 0),
            new PropertyReference1Impl(TabsFragment.class, "tabLayout", "getTabLayout()Lcom/google/android/material/tabs/TabLayout;", 0),
            new PropertyReference1Impl(TabsFragment.class, "viewPager", "getViewPager()Landroidx/viewpager2/widget/ViewPager2;", 0)};
    public FragBundle args;
    public final int layoutRes = LayoutIds.fragmentTabs;
    public final LazyView containerDelegate = ViewBinder2.bindDefault(this, ResourceIds11.container, null, 2, null);
    public final LazyView tabLayoutDelegate = ViewBinder2.bindDefault(this, ResourceIds11.tabLayout, null, 2, null);
    public final LazyView viewPagerDelegate = ViewBinder2.bindDefault(this, ResourceIds11.viewPager, null, 2, null);

    /**
     * Called by the tab mediator for each page position; the title at that position is used as a
     * string resource id, so a value of 0 or -5 shows the default tab title.
     */
    public static void bindTab(FragBundle bundle, TabLayout.Tab tab, int position) {
        int title = ((Number) bundle.getTitles().get(position)).intValue();
        // Titles that are not positive fall back to the default title
        Integer titleRes;
        if (title > 0) {
            titleRes = title;
        } else {
            titleRes = null;
        }
        tab.setText(titleRes != null ? titleRes.intValue() : StringIds.defaultTabTitle);
    }

    private final ViewGroup getContainer() {
        return (ViewGroup) containerDelegate.getValue(this, PROPERTIES[0]);
    }

    private final TabLayout getTabLayout() {
        return (TabLayout) tabLayoutDelegate.getValue(this, PROPERTIES[1]);
    }

    private final ViewPager2 getViewPager() {
        return (ViewPager2) viewPagerDelegate.getValue(this, PROPERTIES[2]);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Any other item returns false, leaving it to other handlers.
        if (item.getItemId() == ResourceIds11.feedback) {
            new FeedbackDialogFragment().showInActivity(getActivity());
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Only a FragmentCreator adapter can report the fragment at a position; with any other
        // adapter, or when that fragment is not a BackListener, the press is left unhandled.
        RecyclerView.Adapter<?> adapter = getViewPager().getAdapter();
        Fragment fragment = null;
        FragmentPagerBase pagerAdapter;
        if (adapter instanceof FragmentCreator) {
            pagerAdapter = (FragmentCreator) adapter;
        } else {
            pagerAdapter = null;
        }
        if (pagerAdapter != null) {
            fragment = pagerAdapter.findFragmentByPosition(getViewPager().getCurrentItem());
        }
        if (fragment instanceof KeyDispatcher.BackListener) {
            return ((KeyDispatcher.BackListener) fragment).onBackPressed();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragBundle bundle = this.args;
        FragmentActivity activity = getActivity();
        BaseActivity it;
        if (activity instanceof BaseActivity) {
            it = (BaseActivity) activity;
        } else {
            it = null;
        }

        if (bundle != null && bundle.isValid() && it != null && !it.isFinishing() && it != null) {
            // Each registration happens only when the lifecycle owner exposes the matching
            // dispatcher.
            LifecycleOwner provider = getOwner();
            MenuDispatcherProvider menuOwner;
            if (provider instanceof MenuDispatcherProvider) {
                menuOwner = (MenuDispatcherProvider) provider;
            } else {
                menuOwner = null;
            }
            if (menuOwner != null) {
                menuOwner.getMenuDispatcher().addWithTimestamp(this, null);
            }

            LifecycleOwner keyProvider = getOwner();
            KeyDispatcherHost keyHost;
            if (keyProvider instanceof KeyDispatcherHost) {
                keyHost = (KeyDispatcherHost) keyProvider;
            } else {
                keyHost = null;
            }
            if (keyHost != null) {
                keyHost.getKeyDispatcher().register(this, null);
            }

            ActivityUtils2.applyWindowFlags(it);
            ActivityUtils2.applyStatusBar(it);
            InsetsSetup.setupTop().attachTo(getContainer());
            FragmentPagerBase pagerAdapter = new FragmentCreator(Objects.requireNonNull(it.getSupportFragmentManager()), getLifecycle());
            Iterator iterator = bundle.getFrags().iterator();

            while (iterator.hasNext()) {
                // Pages follow the order of the bundle's fragment list, which is also the index
                // each tab uses for its title.
                pagerAdapter.addItem((Class) iterator.next(), false);
            }

            getViewPager().setAdapter(pagerAdapter);
            // Keeps up to two pages on each side of the current one alive, so nearby tabs switch
            // without being rebuilt.
            getViewPager().setOffscreenPageLimit(2);
            // The lambda captures the bundle read at the start of onCreate, so later setArgs calls
            // do not change tab titles.
            new TabLayoutMediator(getTabLayout(), getViewPager(), (tab, position) -> bindTab(bundle, tab, position)).attach();
            return;
        }
        // Reached when the bundle is missing or invalid, or the host is not a running
        // BaseActivity.
        Activity current = getActivity();
        if (current != null) {
            current.finish();
        }
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public boolean onCreateMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.tabs, menu);
        return true;
    }

    /**
     * Takes effect only before onCreate, which reads args once and finishes the activity when they
     * are null.
     */
    public final TabsFragment setArgs(FragBundle args) {
        this.args = args;
        return this;
    }
}
