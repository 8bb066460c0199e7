/*
 * Base for a screen that shows one fragment per tab. A FragmentTabs adapter is created lazily from
 * the subclass's fragment manager, item count and fragment classes. It is wired to the tab layout
 * once in onStart and keeps the tab selection in step with its current index. The host is also the
 * toolbar's menu provider: it builds the menu from the current fragment plus an optional extra
 * provider and redraws it when fragments swap. Optional per-tab ToggleState2 values are applied on
 * swap and restore and drive highlight observers on the tab views. Adapter state travels through
 * the instance-state bundle.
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
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class TabbedFragmentHost extends BaseLayoutDelegate implements Action5, FragmentSwitcher.FragmentFactory, FragmentTransitionListener, ExtraMenuProvider {
    /**
     * Uses LazyThreadSafetyMode.NONE, so getAdapter must be called from a single thread only.
     */
    public final Lazy adapterHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
        return createAdapter(this);
    });
    /**
     * Indexed like getFragmentClasses; null entries are skipped wherever the array is used.
     */
    public ToggleState2[] tabs;
    /**
     * Keeps later onStart calls from attaching the adapter and adding the listener again.
     */
    private boolean tabsAttached;

    public abstract int getItemCount();

    public abstract Class<? extends Fragment>[] getFragmentClasses();

    public abstract ExtraMenuProvider getExtraMenuProvider();

    public abstract int[] getTabIds();

    public abstract TabLayout getTabLayout();

    public abstract FragmentManager getSupportFragmentManager();

    public abstract Toolbar getToolbar();

    public static FragmentTabs createAdapter(final TabbedFragmentHost host) {
        FragmentManager support = host.getSupportFragmentManager();
        // A null fragment manager makes adapter creation throw IllegalStateException, so
        // getAdapter must not run before the manager is available.
        if (support != null) {
            FragmentSwitcher switcher = new FragmentSwitcher(support);
            // The host itself creates the fragments, acting as the switcher's FragmentFactory.
            switcher.setFragmentFactory(host);
            return new FragmentTabs(host.getItemCount(), switcher, host.getFragmentClasses(), 0, 8, null);
        }
        Intrinsics.throwIllegalState("Required value was null.");
        // Never reached, since the line above throws.
        return null;
    }

    public void restoreAdapterState(Bundle savedInstanceState) {
        getAdapter().restoreState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Adapter state must be restored before the current fragment is looked up below.
        restoreAdapterState(savedInstanceState);
        ToggleState2[] toggleStates = getTabs();
        if (!(toggleStates == null || toggleStates.length == 0)) {
            Fragment currentFragment = getAdapter().getCurrentFragment();
            if (currentFragment != null) {
                Class<? extends Fragment>[] fragmentClasses = getFragmentClasses();
                int position = 0;
                int index = -1;
                int length = fragmentClasses.length;
                int checked = 0;
                // Index of the first tab class that matches the current fragment, or -1
                while (true) {
                    if (checked >= length) {
                        break;
                    } else if (fragmentClasses[position].isInstance(currentFragment)) {
                        index = position;
                        break;
                    } else {
                        position++;
                        checked++;
                    }
                }
                ToggleState2[] toggleStates2 = getTabs();
                if (toggleStates2 != null) {
                    // For example, a current fragment of the third class gives index 2 and applies
                    // tabs[2]; when no class matches, index stays -1.
                    ToggleState2 toggleState = ByteArrays.getOrNull(toggleStates2, index);
                    if (toggleState != null) {
                        toggleState.apply();
                    }
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with restoreAdapterState in onRestoreInstanceState.
        getAdapter().saveState(outState);
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Cleared first so items from a previous fragment do not linger. The current fragment adds
        // its items before the extra provider does.
        menu.clear();
        Fragment current = getAdapter().getCurrentFragment();
        if (current instanceof ExtraMenuProvider) {
            ((ExtraMenuProvider) current).onCreateMenu(menu, menuInflater);
        }
        ExtraMenuProvider extraMenuProvider = getExtraMenuProvider();
        if (extraMenuProvider != null) {
            extraMenuProvider.onCreateMenu(menu, menuInflater);
        }
    }

    @Override
    public void perform() {
        // Action5 callback that asks the toolbar to rebuild its menu.
        getToolbar().invalidateMenu();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!tabsAttached) {
            // Attaching and subscribing happen only on this host's first onStart.
            getAdapter().attachToTabLayout(getTabLayout(), getTabIds());
            getAdapter().addFragmentChangeListener(this);
            tabsAttached = true;
        }
        // Removing before adding keeps the host registered exactly once across repeated onStart
        // calls.
        getToolbar().removeMenuProvider(this);
        getToolbar().addMenuProvider(this);
        int currentIndex = getAdapter().getCurrentIndex();
        // Selects the adapter's current tab when the layout shows a different one, and only for an
        // index inside the fragment class range.
        if (currentIndex != getTabLayout().getSelectedTabPosition() && currentIndex >= 0 && currentIndex < getFragmentClasses().length) {
            TabLayout.Tab tabAt = getTabLayout().getTabAt(currentIndex);
            if (tabAt != null) {
                tabAt.select();
            }
        }
        ToggleState2[] toggleStates = getTabs();
        // Highlights are observed only when tabs has exactly one entry per fragment class, so
        // positions line up with tab indexes.
        if (toggleStates != null && toggleStates.length == getFragmentClasses().length) {
            int position = 0;
            for (ToggleState2 toggleState : toggleStates) {
                int tabIndex = position;
                position++;
                if (toggleState != null) {
                    TabLayout.Tab tabAt2 = getTabLayout().getTabAt(tabIndex);
                    if (tabAt2 != null) {
                        TabLayout.TabView view = tabAt2.view;
                        // Runs on every onStart for each non-null state whose tab exists, passing
                        // this host and the tab's view.
                        ForegroundHighlights.observeHighlight(toggleState, this, view, 0.0f, 0.0f, 0, false, false, 124, null);
                    }
                }
            }
        }
    }

    @Override
    public void onFragmentSwapped(int oldIndex, Fragment oldFragment, Fragment newFragment) {
        // Rebuilt so the menu reflects the newly current fragment.
        getToolbar().invalidateMenu();
        ToggleState2[] toggleStates = getTabs();
        if (toggleStates != null) {
            // Applies the state of the tab being left, at oldIndex, not the state of the new tab.
            ToggleState2 toggleState = ByteArrays.getOrNull(toggleStates, oldIndex);
            if (toggleState != null) {
                toggleState.apply();
            }
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        ExtraMenuProvider extraMenuProvider = getExtraMenuProvider();
        // The extra provider gets the first chance, and the current fragment only sees items the
        // provider did not consume.
        if (extraMenuProvider != null && extraMenuProvider.onMenuItemSelected(menuItem)) {
            return true;
        }
        Fragment current = getAdapter().getCurrentFragment();
        if (!(current instanceof ExtraMenuProvider) || !((ExtraMenuProvider) current).onMenuItemSelected(menuItem)) {
            return false;
        }
        return true;
    }

    public final FragmentTabs getAdapter() {
        return (FragmentTabs) adapterHolder.getValue();
    }

    public ToggleState2[] getTabs() {
        // Null unless set; the method is overridable, so subclasses may return their own array
        // instead of the field.
        return this.tabs;
    }
}
