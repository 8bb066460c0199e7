/*
 * Host fragment with a toolbar and a tab strip that swaps one child count fragment into a
 * container for each tab. Tab positions map to tabClasses by index, and showTab both switches the
 * child and selects the matching tab, so selection from either side ends in the same state. The
 * shown child's class is saved and restored across instance state. The toolbar menu opens a
 * statistic type dialog, and the choice is saved to the config store and passed to the current
 * child if that child listens for mode changes.
 */
package core.writer.activity.main.count;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import core.base.util.ArrayUtils;
import core.writer.R;
import core.writer.activity.main.MainFragment;
import core.writer.base.BaseFragment;
import core.writer.base.SavedTab;
import core.writer.config.AppConfig;
import core.writer.config.ConfigDialog;
import core.writer.config.prefs.ConfigSection;
import core.writer.config.prefs.ConfigStore;

/**
 * Statistics screen hosting the count tabs.
 */

public class StatisticsFrag extends BaseFragment implements TabLayout.OnTabSelectedListener {
    public static final String TAG = "StatisticsFrag";

    /**
     * The child currently in the container, which is null until the first showTab.
     */
    private Fragment currentFrag;

    @BindView Toolbar toolbar;
    @BindView TabLayout tabLayout;

    private static final Class
            AmountTrendsFragClass = AmountTrendsFrag.class,
            WeekCountFragClass = WeekCountFrag.class,
            AllCountFragClass = AllCountFrag.class;
    /**
     * Order must match the tab order in tabLayout, since onTabSelected indexes this array by tab
     * position and showTab maps a class back to a position.
     */
    private static final Class[] tabClasses = {AmountTrendsFragClass, WeekCountFragClass, AllCountFragClass};

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no child shown yet, a SavedTab holding null is written, and restore then falls back
        // to the first tab.
        SavedTab tag = new SavedTab(currentFrag != null ? currentFrag.getClass() : null);
        outState.putParcelable(SavedTab.class.getCanonicalName(), tag);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(this::onRuleClick);
        // setupToolbar runs before the menu is inflated, so an override works on the toolbar
        // before this fragment's menu items exist.
        setupToolbar(toolbar);
        toolbar.inflateMenu(R.menu.frag_statistics);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        tabLayout.addOnTabSelectedListener(this);

        SavedTab inst = savedInstanceState != null ?
                (SavedTab) savedInstanceState.getParcelable(SavedTab.class.getCanonicalName()) : null;
        Class t = inst != null ? inst.getFragmentClass() : null;
        // Restoring shows the saved class, while a fresh start or a missing entry shows
        // tabClasses[0], the amount trends tab.
        showTab(t != null ? t : tabClasses[0]);
    }

    /**
     * Empty hook that subclasses may override to adjust the toolbar.
     */
    protected void setupToolbar(Toolbar toolbar) {

    }

    private void onRuleClick(View view) {
        newTransaction(MainFragment.class).openDrawer();
    }

    @Override public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_frag_statistics_type) {
            showModeDialog();
            return true;
        }

        // Other items fall through to the base class handling.
        return super.onMenuItemClick(item);
    }

    private void showModeDialog() {
        ConfigDialog.newInstance(R.string.statistic_type, ConfigSection.class, AppConfig.getStore().getStatisticType(), this::onModeSelected)
                .show(fragmentManager());
    }

    private void onModeSelected(Object mode) {
        ConfigStore store = AppConfig.getStore();
        ConfigSection sectionMode = (ConfigSection) mode;
        // The store is written before the child is told, so a child that reloads instead of
        // rebinding still reads the new type.
        store.setStatisticType(sectionMode);

        // AllCountFrag declares no ModeChangeListener, so choosing a type while it is shown only
        // updates the store. The week and trends tabs compare the store with their view's mode the
        // next time they load.
        if (currentFrag instanceof ModeChangeListener)
            ((ModeChangeListener) currentFrag).onModeChanged(sectionMode);
    }

    private void showTab(Class clz) {
        // Skipping when the class is already shown also stops recursion, because tab.select()
        // below fires onTabSelected, which calls back here with the same class.
        if (currentFrag == null || currentFrag.getClass() != clz) {
            currentFrag = childFragments().switchFragment(R.id.frameLayout_frag_statistics_container, currentFrag, clz);

            int pos = ArrayUtils.indexOf(tabClasses, clz);
            TabLayout.Tab tab = tabLayout.getTabAt(pos);
            // The isSelected check avoids re-selecting a tab the user just tapped, and a null tab,
            // as getTabAt returns for a position out of range, is skipped.
            if (tab != null && !tab.isSelected()) tab.select();
        }
    }


    @Override public void onTabSelected(TabLayout.Tab tab) {
        // Relies on tab count and order matching tabClasses, since a position beyond the array
        // would throw.
        showTab(tabClasses[tab.getPosition()]);
    }

    @Override public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override public void onTabReselected(TabLayout.Tab tab) {
    }

}
