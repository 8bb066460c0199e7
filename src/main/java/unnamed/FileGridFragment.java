/*
 * Shows FileRef items in a grid through a TrackAdapter whose FileRef rows and selection callbacks
 * both go to one FileGridAdapter. The number of columns comes from a device config flag and the
 * current orientation. On initialize it records a layout mode and opens ListScreen with the
 * adapter's items as a list. When data arrives it sets the layout button image and loads any
 * non-empty list into the adapter.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;


import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FileGridFragment extends BaseListFragment {
    public final int gridItemLayout = DimenResIds.gridItem;
    public final int listItemLayout = DimenResIds.listItem;

    @Override
    public Integer getListLayoutRes() {
        return listItemLayout;
    }

    @Override
    public Integer getGridLayoutRes() {
        return gridItemLayout;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        // Stores LIST as the layout mode before opening ListScreen with the current adapter's
        // items as a list.
        MmkvConfigStore.getThrowValue().setBookTabLayoutMode(BookLayoutMode.FLAT);
        Router.navigateDefault(this, ListScreen.class, CollectionsKt.toList(getAdapter()), false, 4, null);
    }

    @Override
    public void onCreateLayout() {
        super.onCreateLayout();
        TrackAdapter adapter = new TrackAdapter(getFragment(), false, 2, null);
        FileGridAdapter gridAdapter = new FileGridAdapter(adapter);
        adapter.register(FileRef.class, gridAdapter);
        adapter.setSelectionListener(gridAdapter);
        setAdapter(adapter);
        int columnCount = getColumnCount();
        FragmentActivity activity = getFragment().getActivity();
        // Falls back to the application instance when the fragment has no activity, so the layout
        // manager always gets a Context.
        ContextWrapper context = activity == null ? CoreApp.Companion.getInstance() : activity;
        setLayoutManager(new GridLayoutManager(context, columnCount));
    }

    /**
     * Example: flag on in landscape gives 8 columns, flag on in portrait 6, flag off in landscape
     * 6, and flag off in portrait 3. A missing activity counts as flag off and portrait, giving 3.
     */
    private int getColumnCount() {
        FragmentActivity activity = getFragment().getActivity();
        boolean isFlagEnabled = activity != null && DeviceInfo2.isConfigFlagEnabled(activity);
        FragmentActivity activity2 = getFragment().getActivity();
        boolean isLandscape = activity2 != null && DeviceInfo2.isLandscape(activity2);
        if (isFlagEnabled) {
            return isLandscape ? 8 : 6;
        }
        return isLandscape ? 6 : 3;
    }

    @Override
    public void onDataLoaded(Object data) {
        super.onDataLoaded(data);
        getFragment().getLayoutBtn().setImageResource(ResourceIds9.emptyStateImage);
        // Non-List data becomes null. A null or empty list leaves the current items in place,
        // while the button image is set either way.
        List<FileRef> it = data instanceof List ? (List) data : null;
        if (it != null && !it.isEmpty()) {
            getAdapter().updateItems(it);
        }
    }
}
