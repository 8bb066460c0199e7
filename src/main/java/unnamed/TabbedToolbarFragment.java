/*
 * Provides a tabbed host screen whose toolbar navigation button finishes the activity. It handles
 * connection errors by mapping the ConnectionType to a fragment class through the abstract
 * fragmentClassFor. If no fragment is current yet, the class and message are stored in
 * pendingFragmentClass and pendingTag, and restoreAdapterState later uses them in place of the
 * default restore. Otherwise the matching fragment is reused or instantiated and given the
 * message. onCancel reloads the current fragment's content.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class TabbedToolbarFragment extends TabbedNavHost implements DocumentCallback {

    public Class<? extends Fragment> pendingFragmentClass;
    public String pendingTag;

    /**
     * These property references are passed as the KProperty argument when the delegates are read:
     * index 0 belongs to the toolbar and index 1 to the tab layout.
     */
    public static final KProperty<Object>[] delegates = new KProperty[] {
            new PropertyReference1Impl(TabbedToolbarFragment.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0),
            new PropertyReference1Impl(TabbedToolbarFragment.class, "tabLayout", "getTabLayout()Lcom/google/android/material/tabs/TabLayout;", 0)
    };

    public final int layoutRes = LayoutIds.tabbedToolbarFragment;
    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    public final int containerId = ActionIds.container;
    @Override
    public int getContainerId() {
        return containerId;
    }

    public final LazyView toolbarDelegate = ViewBindingDelegate.bind(this, ActionIds.toolbar, null, 2, null);
    @Override
    public Toolbar getToolbar() {
        return (Toolbar) toolbarDelegate.getValue(this, delegates[0]);
    }

    public final LazyView tabLayoutDelegate = ViewBindingDelegate.bind(this, ActionIds.tabLayout, null, 2, null);
    @Override
    public TabLayout getTabLayout() {
        return (TabLayout) tabLayoutDelegate.getValue(this, delegates[1]);
    }

    public final OptionsMenuProvider presenter = new OptionsMenuHandler(this);
    @Override
    public OptionsMenuProvider getMenuProvider() {
        return presenter;
    }

    /**
     * The toolbar listener calls this with the fragment; getActivity returns null when the
     * fragment is not attached, and then nothing happens.
     */
    public static void onNavigateUp(TabbedToolbarFragment fragment, View it) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    @Override
    public void onReady() {
        super.onReady();
        Fragment currentFragment = this.visibleFragment();
        if (currentFragment != null) {
            View view = currentFragment.getView();
            if (view != null) {
                Analytics.create(Analytics.INSTANCE, null, 1, null).attach(view);
            }
        }
        this.getToolbar().setTitle(StringIds.toolbarTitle);
        this.getToolbar().setNavigationIcon(DrawableIds.navigationIcon);
        this.getToolbar()
                .setNavigationOnClickListener(
                        it -> onNavigateUp(this, it)
                );
    }

    @Override
    public void onCancel() {
        Fragment currentFragment = this.getAdapter().getCurrentFragment();
        if (currentFragment instanceof BaseMenuFragment2) {
            ((BaseMenuFragment2)currentFragment).reloadContent();
        }
    }

    @Override
    public void onError(ConnectionType type, String message) {
        type.getClass();
        // A null class from fragmentClassFor means the error is ignored.
        Class fragmentClass = this.fragmentClassFor(type);
        if (fragmentClass != null) {
            Fragment existing = this.getAdapter().getCurrentFragment();
            // Each call overwrites both pending fields, so only the last error that arrives before
            // restoreAdapterState is kept.
            if (existing == null) {
                this.pendingFragmentClass = fragmentClass;
                this.pendingTag = message;
            } else {
                // The current fragment is reused when it is an instance of the mapped class;
                // otherwise the adapter creates a new one of that class.
                Fragment fragment =
                        fragmentClass.isInstance(existing)
                                ? existing
                                : this.getAdapter().instantiateFragment(fragmentClass);
                if (fragment instanceof BaseMenuFragment2) {
                    if (message != null && message.length() != 0) {
                        ((BaseMenuFragment2)fragment).showMessage(message);
                    }
                }
            }
        }
    }

    @Override
    public FragmentManager getVisibleChildFragmentManager() {
        Fragment currentFragment = this.visibleFragment();
        return currentFragment != null ? currentFragment.getChildFragmentManager() : null;
    }

    @Override
    public void restoreAdapterState(Bundle savedInstanceState) {
        // Both pending fields are read and cleared before they are used, so a stored error is
        // applied at most once.
        Class fragmentClass = this.pendingFragmentClass;
        String tag = this.pendingTag;
        this.pendingFragmentClass = null;
        this.pendingTag = null;
        // When a pending class exists, the superclass restore is skipped entirely, even when the
        // stored message is null or empty.
        if (fragmentClass != null) {
            Fragment fragment = this.getAdapter().instantiateFragment(fragmentClass);
            Fragment fragment2 = fragment;
            if (fragment instanceof BaseMenuFragment2) {
                if (tag != null && tag.length() != 0) {
                    ((BaseMenuFragment2)fragment2).showMessage(tag);
                    return;
                }
            }

        } else {
            super.restoreAdapterState(savedInstanceState);
        }
    }

    public abstract Class<? extends BaseMenuFragment2> fragmentClassFor(
            ConnectionType type);
}
