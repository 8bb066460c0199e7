/*
 * Provides empty bodies for the three tab callbacks, so that subclasses override only the ones
 * they need.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public abstract class TabSelectionAdapter implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
