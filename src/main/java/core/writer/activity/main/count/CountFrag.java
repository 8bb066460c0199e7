/*
 * Hosts the word-count screen, switching a child container between a weekly and an overall count
 * fragment from a tab bar. Tab positions and indexes in fragClasses must line up: tab i shows
 * fragClasses[i], and showing a class selects the tab at that class's index. The class of the
 * visible child is saved into the instance state and restored when the view is created, with the
 * weekly fragment as the fallback. The toolbar's navigation button toggles the main drawer.
 */
package core.writer.activity.main.count;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import core.lib.util.CharsetUtil;
import core.writer.R;
import core.writer.activity.main.MainHelper;
import core.writer.base.BaseFrag;
import core.writer.base.FragState;

public class CountFrag extends BaseFrag implements TabLayout.OnTabSelectedListener {
    private static final Class weeklyFragClass = WeeklyCountFrag.class;
    private static final Class allFragClass = AllCountFrag.class;
    /**
     * The order matches the tab order, and both onTabSelected and showFragment index into this
     * array.
     */
    private static final Class[] fragClasses = new Class[]{weeklyFragClass, allFragClass};

    public static final String TAG = "CountFrag";

    private Fragment currentFrag;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabLayout_frag_count)
    TabLayout tabLayout;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The class is null when no child has been shown yet; FragState then carries null, and
        // restoring falls back to the first entry.
        Class fragClass = null;
        if (currentFrag != null) {
            fragClass = currentFrag.getClass();
        }

        FragState state = new FragState(fragClass);
        outState.putParcelable(FragState.class.getCanonicalName(), state);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        tabLayout.addOnTabSelectedListener(this);

        Class saveClass = null;
        if (savedInstanceState != null) {
            FragState state
                    = savedInstanceState.getParcelable(FragState.class.getCanonicalName());
            if (state != null) {
                saveClass = state.getFragClass();
            }
        }

        // With no saved state or no saved class, the weekly fragment is shown.
        if (saveClass == null) {
            saveClass = fragClasses[0];
        }

        showFragment(saveClass);
    }

    private void onNavigationClick(View view) {
        getHelper(MainHelper.class).toggleDrawer();
    }

    private void showFragment(Class clazz) {
        // The switch is skipped when the requested class is already shown. This also ends the
        // round trip where tab.select() calls onTabSelected, which calls back here with the same
        // class.
        if (currentFrag == null || currentFrag.getClass() != clazz) {
            currentFrag = getSwitcher().switchTo(R.id.frameLayout_frag_count_container, currentFrag, clazz);
            Class<?>[] clazzArray = fragClasses;
            // For example, AllCountFrag gives index 1, so the second tab is selected unless it is
            // already selected.
            int index = CharsetUtil.indexOf(clazzArray, clazz);

            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showFragment(fragClasses[tab.getPosition()]);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
