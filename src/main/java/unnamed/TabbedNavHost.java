/*
 * Base fragment that hosts one child fragment per tab, switched through a TabLayout, and merges
 * options menus from the current child and a provider supplied by a subclass. The pager adapter is
 * built lazily on the first getAdapter call, from the subclass's fragment manager, container id
 * and fragment classes, with this host as the fragment factory. onReady connects the adapter to
 * the tab layout, registers the host as change listener and menu provider, syncs the selected tab
 * and binds each non-null tab item to its tab view. Tab changes and state restores reset the tab
 * item at the shown position.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentManager;
import kotlin.LazyThreadSafetyMode;

public abstract class TabbedNavHost extends LayoutFragment2 implements Refreshable, FragmentProvider.FragmentFactory, FragmentChangeListener, MenuProvider {
    /**
     * Optional nodes, one per tab, indexed like getFragmentClasses. The array may be null, and
     * lookups go through getOrNull.
     */
    public TreeNode[] tabItems;
    /**
     * LazyThreadSafetyMode.NONE adds no synchronization, so the first getAdapter call must not
     * race another call. That first call also needs getHostFragmentManager to return non-null.
     */
    public final Lazy host = LazyFactory.create(LazyThreadSafetyMode.NONE, () -> createPagerAdapter(this));

    public static TabFragmentPager createPagerAdapter(TabbedNavHost navHost) {
        FragmentManager fragmentManager = navHost.getHostFragmentManager();
        // A missing fragment manager is reported through StateErrors.fail, and no adapter is
        // built.
        if (fragmentManager == null) {
            StateErrors.fail("Required value was null.");
            return null;
        }

        FragmentProvider provider = new FragmentProvider(fragmentManager);
        provider.setFactory(navHost);
        return new TabFragmentPager(navHost.getContainerId(), provider, navHost.getFragmentClasses(), 0, 8, null);
    }

    @Override
    public void onRestoreState(Bundle savedState) {
        super.onRestoreState(savedState);
        // The adapter is restored first, so getCurrentFragment below reflects the saved state.
        this.restoreAdapterState(savedState);
        TreeNode[] items = this.getTabItems();
        if (items != null && items.length != 0) {
            Fragment current = this.getAdapter().getCurrentFragment();
            if (current != null) {
                Class<? extends Fragment>[] classes = this.getFragmentClasses();
                // Index of the first tab whose fragment class matches the current fragment, or -1
                int index = -1;
                // E.g. classes [A, B, C] with the current fragment an instance of B gives index 1.
                // If none matches, index is left at -1.
                for (int i = 0; i < classes.length; i++) {
                    if (classes[i].isInstance(current)) {
                        index = i;
                        break;
                    }
                }

                items = this.getTabItems();
                if (items != null) {
                    TreeNode item = ArrayIndexes.getOrNull(items, index);
                    if (item != null) {
                        item.reset();
                    }
                }
            }
        }
    }

    @Override
    public void saveStateTo(Bundle outState) {
        outState.getClass();
        super.saveStateTo(outState);
        this.getAdapter().onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.getClass();
        inflater.getClass();
        // The menu is cleared first so items from an earlier child do not remain. The current
        // child adds its items before the host's provider does.
        menu.clear();
        Fragment current = this.getAdapter().getCurrentFragment();
        if (current instanceof MenuProvider) {
            ((MenuProvider) current).onCreateOptionsMenu(menu, inflater);
        }

        MenuProvider provider = getMenuProvider();
        if (provider != null) {
            provider.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public void refresh() {
        // Invalidating the toolbar menu makes onCreateOptionsMenu rebuild it.
        this.getToolbar12().invalidateMenu();
    }

    @Override
    public void onReady() {
        super.onReady();
        this.getAdapter().setupWithTabLayout(this.getTabLayout3(), this.getTabIndices());
        this.getAdapter().addListener(this);
        this.getToolbar12().addMenuProvider(this);
        int currentIndex = this.getAdapter().getCurrentIndex();
        // Calls final__2 on the adapter's current tab only when the tab layout disagrees and the
        // index lies within the fragment class range. E.g. index 2 with three classes and tab 0
        // selected targets tab 2.
        if (currentIndex != this.getTabLayout3().getSelectedTabPosition() && currentIndex >= 0 && currentIndex < this.getFragmentClasses().length) {
            TabLayout.Tab tab = this.getTabLayout3().getTabAt(currentIndex);
            if (tab != null) {
                tab.final__2();
            }
        }

        TreeNode[] items = this.getTabItems();
        // Binding runs only when there is exactly one item slot per fragment class. Null slots are
        // skipped but still advance index, so items stay aligned with tab positions.
        if (items != null && items.length == this.getFragmentClasses().length) {
            int index = 0;
            for (TreeNode item : items) {
                if (item != null) {
                    TabLayout.Tab tab = this.getTabLayout3().getTabAt(index);
                    if (tab != null) {
                        TabLayout.TabView tabView = tab.view;
                        tabView.getClass();
                        ToolbarBinder.bind$default(item, this, tabView, 0.0F, 0.0F, 0, false, false, 124, null);
                    }
                }
                index++;
            }
        }

    }

    @Override
    public void onFragmentChanged(int position, Fragment previousFragment, Fragment currentFragment) {
        currentFragment.getClass();
        // The menu is rebuilt for the new child, then the tab item at the new position is reset if
        // there is one.
        this.getToolbar12().invalidateMenu();
        TreeNode[] items = this.getTabItems();
        if (items != null) {
            TreeNode item = ArrayIndexes.getOrNull(items, position);
            if (item != null) {
                item.reset();
            }
        }

    }

    public abstract int getContainerId();

    public TreeNode[] getTabItems() {
        return this.tabItems;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getClass();
        // The host's provider gets the item first; the current child sees it only if the provider
        // does not consume it.
        MenuProvider provider = this.getMenuProvider();
        if (provider != null && provider.onOptionsItemSelected(item)) {
            return true;
        }

        Fragment current = this.getAdapter().getCurrentFragment();
        return current instanceof MenuProvider && ((MenuProvider) current).onOptionsItemSelected(item);
    }

    public final TabFragmentPager getAdapter() {
        return (TabFragmentPager) this.host.getValue();
    }

    public abstract Class<? extends Fragment>[] getFragmentClasses();

    public abstract Toolbar getToolbar12();

    public abstract int[] getTabIndices();

    public abstract TabLayout getTabLayout3();

    public abstract MenuProvider getMenuProvider();

    /**
     * Overridable hook that onRestoreState calls before it looks up the current fragment.
     */
    public void restoreAdapterState(Bundle savedInstanceState) {
        this.getAdapter().onRestoreInstanceState(savedInstanceState);
    }

    public abstract FragmentManager getHostFragmentManager();
}
