/*
 * Base preference screen that calls refresh when it becomes visible. On the first resume it always
 * refreshes; on later resumes it refreshes only when neither it nor its parent fragment is hidden,
 * and it also refreshes whenever it is shown again. The base refresh only marks the fragment as
 * refreshed, which lets onResume tell the first call from later ones.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RefreshablePreferenceFragment extends PreferenceFragmentCompat
        implements RefreshCallback, ActivityLauncher {

    public boolean autoRefresh = true;
    public boolean refreshed;

    /**
     * Looks up a preference by the key string held in the given string resource.
     */
    public final <T extends Preference> T findPreferenceByRes(int resId) {
        return findPreference(getString(resId));
    }

    public final boolean isParentHidden() {
        Fragment parent = getParentFragment();
        return parent != null && parent.isHidden();
    }

    public final void setAutoRefresh(boolean value) {
        autoRefresh = value;
    }

    @Override
    public Intent newIntent(Class<?> clazz) {
        return new Intent(this.requireActivity(), clazz);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) refresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!refreshed){
            refresh();
        } else {
            if (!isHidden() && !isParentHidden()){
                refresh();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // autoRefresh must be set before the view is created, and here it decides only whether the
        // insets handle is bound to the list view.
        if (autoRefresh){
            BoundInsetsHandle handle = InsetsHandles.create(InsetsHandles.DEFAULT, null, 1, null)
                    .getBuilder()
                    .build();

            RecyclerView recyclerView = getListView();
            handle.bindTo(recyclerView);
        }
    }

    @Override
    public void refresh() {
        this.refreshed = true;
    }
}
