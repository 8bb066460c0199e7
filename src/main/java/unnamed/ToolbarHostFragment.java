/*
 * Hosts tabbed child fragments under a toolbar whose navigation button finishes the activity,
 * binding both views by id through delegates keyed by the static property references. A request to
 * show a fragment class, resolved by the subclass from a BackupEntry, either switches the adapter
 * to that fragment and passes it any non-empty message, or is parked when the adapter has no
 * current item yet. The parked request is held in two pending fields, which restoreAdapterState
 * later applies in place of the normal state restore.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public abstract class ToolbarHostFragment extends TabbedFragmentHost implements HostCallbacks {
    /**
     * Index 0 is the toolbar and index 1 the tab layout; the getters pass these to their
     * delegates, so the order here must match.
     */
    public static final KProperty<Object>[] properties;

    public final ToolbarHelper helper;

    /**
     * Set together by showFragment and cleared together by restoreAdapterState, which applies them
     * once.
     */
    public Class<? extends Fragment> pendingFragmentClass;

    public String pendingArgument;

    public final int layoutResId;

    public final int titleRes;
    public final LazyView toolbarDelegate;
    public final LazyView tabLayoutDelegate;

    public ToolbarHostFragment() {
        this.layoutResId = ResourceIds3.toolbarTabsHost;
        this.titleRes = ResourceIds11.tabContent;
        this.toolbarDelegate = ViewBinder2.bindView(this, ResourceIds11.toolbar, null, 2, null);
        this.tabLayoutDelegate = ViewBinder2.bindView(this, ResourceIds11.tabLayout, null, 2, null);
        ToolbarHelperImpl impl = new ToolbarHelperImpl(this);
        this.helper = impl;
    }

    public abstract Class<? extends BaseFragment2> resolveFragmentClass(BackupEntry entry);

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // System UI flags go to the current child fragment's view; with no child, or no view yet,
        // this step is skipped.
        Fragment fragment = this.getCurrentFragment();
        if (fragment != null) {
            View view = fragment.getView();
            if (view != null) {
                SystemUiFlags flags = SystemUiHelper.getFlags(SystemUiHelper.FLAGS, null, 1, null);
                flags.apply(view);
            }
        }

        this.getToolbar8().setTitle(StringIds.toolbarTitle);
        this.getToolbar8().setNavigationIcon(ResourceIds9.navigationIcon);
        this.getToolbar8().setNavigationOnClickListener(view -> finishActivity(this, view));
    }

    @Override
    public int getLayoutRes() {
        return this.layoutResId;
    }

    @Override
    public int getItemCount() {
        return this.titleRes;
    }

    @Override
    public ToolbarHelper getExtraMenuProvider() {
        return this.helper;
    }

    @Override
    public TabLayout getTabLayout6() {
        return (TabLayout)this.tabLayoutDelegate.getValue(this, properties[1]);
    }

    @Override
    public Toolbar getToolbar8() {
        return (Toolbar)this.toolbarDelegate.getValue(this, properties[0]);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Returns the current child's own fragment manager, or null when no child is current.
        Fragment fragment = this.getCurrentFragment();
        return fragment != null ? fragment.getChildFragmentManager() : null;
    }

    @Override
    public void refreshCurrentFragment() {
        Fragment fragment = this.getAdapter().getCurrentItem();
        // Only BaseFragment2 children have setupContent; any other item is left alone.
        if (!(fragment instanceof BaseFragment2)) {
            return;
        }

        ((BaseFragment2)fragment).setupContent();
    }

    @Override
    public void showFragment(BackupEntry request, String message) {
        // A null class means the entry maps to no fragment, and the call does nothing.
        Class<? extends BaseFragment2> fragmentClass = this.resolveFragmentClass(request);
        if (fragmentClass != null) {
            Fragment fragment = this.getAdapter().getCurrentItem();
            if (fragment == null) {
                this.pendingFragmentClass = fragmentClass;
                this.pendingArgument = message;
                return;
            }

            // Reuses the current item if it is already of the wanted class; otherwise the adapter
            // finds or creates one.
            if (!fragmentClass.isInstance(fragment)) {
                fragment = this.getAdapter().getOrCreate(fragmentClass);
            }

            if (fragment instanceof BaseFragment2) {
                // Null or empty messages are not shown.
                if (message != null && message.length() != 0) {
                    ((BaseFragment2)fragment).showErrorMessage(message);
                }
            }
        }

    }

    @Override
    public void restoreAdapterState(Bundle savedInstanceState) {
        Class<? extends Fragment> fragmentClass = this.pendingFragmentClass;
        String message = this.pendingArgument;
        // Cleared before use, so a later restore does not apply the same request again.
        this.pendingFragmentClass = null;
        this.pendingArgument = null;
        if (fragmentClass != null) {
            Fragment fragment = this.getAdapter().getOrCreate(fragmentClass);
            if (fragment instanceof BaseFragment2) {
                if (message != null && message.length() != 0) {
                    ((BaseFragment2)fragment).showErrorMessage(message);
                }
            }
        } else {
            // The saved adapter state is restored only when no request is pending.
            super.restoreAdapterState(savedInstanceState);
        }

    }

    public static void finishActivity(ToolbarHostFragment host, View view) {
        Activity activity = host.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    static {
        properties = new KProperty[]{new PropertyReference1Impl(ToolbarHostFragment.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0), new PropertyReference1Impl(ToolbarHostFragment.class, "tabLayout", "getTabLayout()Lcom/google/android/material/tabs/TabLayout;", 0)};
    }
}
