/*
 * Shows one fragment at a time from a fixed list of classes in a container, switching by class or
 * index and saving the choice by class across state save and restore. showFragment is the single
 * path for a switch: it checks the class, returns the current fragment if unchanged, lets
 * FragmentVisibilityHook veto, replaces through FragmentSwitcher, dispatches visibility for the
 * old and new fragments, then notifies listeners. attachToTabLayout links both ways: picking a tab
 * shows its fragment and a swap selects its tab.
 */
package unnamed

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout

/**
 * defaultIndex must be a valid index into fragmentClasses, or the fallback lookups throw.
 */
class FragmentTabs(
    @param:IdRes private val containerId: Int, private val fragmentFactory: FragmentSwitcher,
    val fragmentClasses: Array<Class<out Fragment>>, private val defaultIndex: Int = 0,
) {
    private var currentFragment: Fragment? = null
    private var listeners: FragmentLifecycleDispatcher? = null

    fun selectFragmentClass(state: FragmentClassState?) {
        // A null state or a state without a class falls back to the default class.
        val selectedClass = state?.fragmentClass ?: fragmentClasses[defaultIndex]
        showFragment(selectedClass)
    }

    fun getFragmentClassState(): FragmentClassState {
        val currentFragment = currentFragment
        // With nothing shown yet, the default class is reported, so the saved state always names a
        // class.
        val fragmentClass = currentFragment?.javaClass ?: fragmentClasses[defaultIndex]
        return FragmentClassState(fragmentClass)
    }

    fun restoreState(bundle: Bundle?) {
        // A null bundle or a missing key restores the default fragment.
        val fragmentClassState = if (bundle != null) BundleCompat.getParcelable(bundle, FRAGMENT_CLASS_STATE_KEY, FragmentClassState::class.java) else null
        selectFragmentClass(fragmentClassState)
    }

    fun getFragment(i: Int): Fragment {
        return showFragment(fragmentClasses[i])
    }

    fun showFragment(c: Class<out Fragment>): Fragment {
        if (c !in fragmentClasses) {
            // Throws IllegalStateException for a class outside the array.
            error("$c is not in array")
        }
        val currentFragment = currentFragment
        val fragmentClass = currentFragment?.javaClass
        val index = fragmentClasses.indexOf(c)
        if (currentFragment != null && fragmentClass == c && index >= 0) {
            return currentFragment
        }
        val fragment1 = currentFragment
        if (fragment1 != null) {
            // When the hook refuses, the current fragment stays and no visibility or listener
            // events fire.
            if (!FragmentVisibilityHook.DISPATCHER.check(fragment1, c)) {
                return fragment1
            }
        }
        val fragment2 = fragmentFactory.replaceFragment(containerId, this.currentFragment, c)
        this.currentFragment = fragment2
        // The old fragment is null on the first show.
        FragmentVisibilityHook.DISPATCHER.dispatch(fragment1, false)
        FragmentVisibilityHook.DISPATCHER.dispatch(fragment2, true)
        // Listeners get the new class's index along with both fragments.
        this.listeners?.onFragmentSwapped(index, fragment1, fragment2)
        return fragment2
    }

    fun saveState(bundle: Bundle) {
        bundle.putParcelable(FRAGMENT_CLASS_STATE_KEY, getFragmentClassState())
    }

    /**
     * The dispatcher is created on first use; returning this allows chained calls.
     */
    fun addFragmentChangeListener(listener: FragmentTransitionListener): FragmentTabs {
        var listeners = this.listeners
        if (listeners == null) {
            listeners = FragmentLifecycleDispatcher()
            this.listeners = listeners
        }
        listeners.addItem(listener)
        return this
    }

    fun getCurrentFragment(): Fragment? {
        return currentFragment
    }

    fun attachToTabLayout(layout: TabLayout, tabs: IntArray) {
        // tabs holds string resource ids, one per fragment class in the same order; a size
        // mismatch throws IllegalArgumentException.
        require(tabs.size == fragmentClasses.size)
        for (tabId in tabs) {
            val tab = layout.newTab()
            tab.setText(tabId)
            layout.addTab(tab)
        }
        layout.addOnTabSelectedListener(object : TabSelectionAdapter() {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                super.onTabSelected(tab)
                if (tab != null) {
                    val index = tab.position
                    showFragment(fragmentClasses[index])
                }
            }
        })
        // The round trip ends because showFragment returns early without notifying when the class
        // is already shown.
        addFragmentChangeListener(TabSelectionListener(layout))
    }

    fun getCurrentIndex(): Int {
        val currentFragment = currentFragment
        if (currentFragment != null) {
            return fragmentClasses.indexOf(currentFragment.javaClass)
        }
        // -1 means no fragment has been shown yet.
        return -1
    }

    companion object {
        private const val FRAGMENT_CLASS_STATE_KEY = "frag_tabs_class_state"
    }
}

/**
 * Selects the tab at the swapped-in index, which keeps the TabLayout in step with programmatic
 * switches.
 */
private class TabSelectionListener(private val layout: TabLayout) : FragmentTransitionListener {
    override fun onFragmentSwapped(i: Int, old: Fragment?, fragment: Fragment) {
        layout.getTabAt(i)?.select()
    }
}
