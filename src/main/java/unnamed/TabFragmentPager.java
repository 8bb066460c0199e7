/*
 * Shows one fragment at a time in a container, chosen from a fixed array of fragment classes.
 * selectFragment is the single switching path. It checks that the class is in the array and keeps
 * the current fragment if it already has that class or if FragmentVisibilityHost refuses the
 * switch. Otherwise it asks the FragmentProvider for a replacement, swaps visibility and notifies
 * listeners with the class index. The current class is saved to and restored from a Bundle as a
 * TabState under one key, falling back to the class at initialIndex. setupWithTabLayout adds one
 * tab per class and links tab selection and fragment changes.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.core.os.BundleCompat;

import com.google.android.material.tabs.TabLayout;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TabFragmentPager {
    public final int containerId;
    public final FragmentProvider factory;
    public final Class<? extends Fragment>[] classes;
    /**
     * Index into classes used whenever there is no saved class or current fragment; it must be in
     * range for saveState and restoreState.
     */
    public final int initialIndex;
    public Fragment currentFragment;
    /**
     * Created lazily by addListener; while null, changes are not reported.
     */
    public FragmentChangeNotifier notifier;
    public static final TabFragmentPager.Companion Companion = new TabFragmentPager.Companion(null);

    public TabFragmentPager(int containerId, FragmentProvider factory, Class<? extends Fragment>[] classes, int initialIndex) {
        super();
        this.containerId = containerId;
        this.factory = factory;
        this.classes = classes;
        this.initialIndex = initialIndex;
    }

    public final void restoreState(TabState state) {
        Class clazz = state != null ? state.getFragmentClass() : null;
        // A missing state or a state with no class falls back to the class at initialIndex.
        this.selectFragment(clazz == null ? this.classes[this.initialIndex] : clazz);
    }

    public final TabState saveState() {
        Fragment current = this.currentFragment;
        Class<? extends Fragment> clazz;
        if (current != null) {
            clazz = current.getClass();
        } else {
            clazz = this.classes[this.initialIndex];
        }

        return new TabState(clazz);
    }

    public final void onRestoreInstanceState(Bundle bundle) {
        TabState state;
        if (bundle != null) {
            // Same key that onSaveInstanceState writes; a bundle without it yields null and so the
            // initial class.
            state = BundleCompat.getParcelable(bundle, "frag_tabs_class_state", TabState.class);
        } else {
            state = null;
        }

        this.restoreState(state);
    }

    public final Fragment getFragment(int index) {
        return this.selectFragment(this.classes[index]);
    }

    public final Fragment selectFragment(Class<? extends Fragment> clazz) {
        // Any class outside the array throws IllegalStateException before anything changes.
        if (!ArraysKt.contains(this.classes, clazz)) {
            String message = clazz + " is not in array";
            throw new IllegalStateException(message.toString());
        }

        Fragment curr = this.currentFragment;
        Class<? extends Fragment> currClass = curr != null ? curr.getClass() : null;
        int index = ArraysKt.indexOf(this.classes, clazz);
        // Reselecting the class already shown returns the existing instance without replacing it
        // or notifying listeners.
        if (currClass != null && Intrinsics.areEqual(currClass, clazz) && index >= 0) {
            return curr;
        }
        // The visibility helper may veto the switch, in which case the current fragment stays.
        if (curr != null && !FragmentVisibilityHost.HELPER.isAllowed(curr, clazz)) {
            return curr;
        }

        Fragment content = this.factory.replaceFragment(this.containerId, curr, clazz);
        // currentFragment is updated before listeners run, so getCurrentIndex inside a listener
        // already reports the new index.
        this.currentFragment = content;
        FragmentVisibilityHost.FragmentVisibilityHelper helper = FragmentVisibilityHost.HELPER;
        helper.setVisible(curr, false);
        helper.setVisible(content, true);
        FragmentChangeNotifier currentNotifier = this.notifier;
        if (currentNotifier != null) {
            // index is the position of clazz in classes, e.g. selecting classes[2] notifies with
            // 2.
            currentNotifier.onFragmentChanged(index, curr, content);
        }

        return content;
    }

    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putParcelable("frag_tabs_class_state", this.saveState());
    }

    public final TabFragmentPager addListener(FragmentChangeListener listener) {
        FragmentChangeNotifier currentNotifier = this.notifier;
        if (currentNotifier == null) {
            currentNotifier = new FragmentChangeNotifier();
            this.notifier = currentNotifier;
        }

        if (currentNotifier != null) {
            currentNotifier.addItem(listener);
        }

        // Returns this so calls can be chained.
        return this;
    }

    public final Fragment getCurrentFragment() {
        return this.currentFragment;
    }

    public final void setupWithTabLayout(TabLayout tabLayout, final int[] tabIds) {
        // Tab i is created for tabIds[i] and maps to classes[i], so both arrays must have the same
        // length; otherwise IllegalArgumentException is thrown.
        if (tabIds.length == this.classes.length) {
            for (int tabId : tabIds) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabId);
                tabLayout.addTab(tab);
            }

            tabLayout.addOnTabSelectedListener(new TabSelectionAdapter() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    if (tab != null) {
                        int pos = tab.getPosition();
                        TabFragmentPager.this.selectFragment(TabFragmentPager.this.getClasses()[pos]);
                    }

                }
            });
            // Moves the tab selection whenever the fragment changes by another path, such as
            // restoreState.
            this.addListener(new TabSyncListener(tabLayout));
            return;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    public final Class<? extends Fragment>[] getClasses() {
        return this.classes;
    }

    public final int getCurrentIndex() {
        Fragment current = this.currentFragment;
        if (current != null) {
            Class<? extends Fragment> currentClass = current.getClass();
            return ArraysKt.indexOf(this.classes, currentClass);
        } else {
            // -1 when nothing has been selected yet.
            return -1;
        }
    }

    // Falls back to index 0 when bit 8 of the mask marks the initial index as omitted.
    public TabFragmentPager(int containerId, FragmentProvider factory, Class[] classes, int initialIndex, int mask, DefaultConstructorMarker marker) {
        this(containerId, factory, classes, (mask & 8) != 0 ? 0 : initialIndex);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
