package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * Empty implementations so subclasses override only the callbacks they need.
 */
public abstract class TabSelectionAdapter implements TabLayout.case_ {

    @Override
    public void for__4(TabLayout.this_ tab) {

    }

    @Override
    public void new__3(TabLayout.this_ tab) {

    }

    @Override
    public void try__3(TabLayout.this_ tab) {

    }
}
