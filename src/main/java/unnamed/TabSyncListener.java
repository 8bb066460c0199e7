/*
 * Moves a TabLayout's selection to the tab at the position reported by each fragment change,
 * ignoring positions that have no tab.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

public final class TabSyncListener implements FragmentChangeListener {
    public final TabLayout tabLayout;

    public TabSyncListener(TabLayout tabLayout) {
        super();
        this.tabLayout = tabLayout;
    }

    @Override
    public void onFragmentChanged(int position, Fragment prev, Fragment fragment) {
        TabLayout.Tab tab = this.tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }

    }
}
