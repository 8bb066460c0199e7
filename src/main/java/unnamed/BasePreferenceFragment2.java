/*
 * Base preference screen that refreshes itself as it becomes visible and, unless decorations are
 * off, applies bottom insets to its list. refresh only records that a refresh happened. onResume
 * and onHiddenChanged decide when to call it: after the first refresh, resumes are skipped while
 * this fragment or its parent is hidden.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BasePreferenceFragment2 extends PreferenceFragmentCompat implements Refreshable, ActivityLauncher {
    /**
     * Read only in onViewCreated, so setDecorationsEnabled must run before the view is created to
     * have any effect.
     */
    public boolean decorationsEnabled = true;
    public boolean refreshed;

    public final <T extends Preference> T findPreferenceById(int i) {
        return findPreference(getString(i));
    }

    public final boolean isParentHidden() {
        Fragment parentFragment = getParentFragment();
        return parentFragment != null && parentFragment.isHidden();
    }

    public final void setDecorationsEnabled(boolean enabled) {
        this.decorationsEnabled = enabled;
    }

    @Override
    public Intent newIntent(Class<?> cls) {
        return new Intent(requireActivity(), cls);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume refreshes even when hidden, because refreshed is still false.
        if (!this.refreshed) {
            refresh();
        } else if (!isHidden() && !isParentHidden()) {
            refresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.decorationsEnabled) {
            InsetsSetup edgeInsets = InsetsSetup.setupBottom().bind();
            RecyclerView listView = getListView();
            edgeInsets.attachTo(listView);
        }
    }

    @Override
    public void refresh() {
        this.refreshed = true;
    }
}
