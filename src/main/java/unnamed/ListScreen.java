package unnamed;

import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.CoreApp;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * The book page's books as a list (BookLayoutMode.FLAT): one book a row, two rows side by side on
 * a wide or landscape screen. Its layout button switches to the grid (FileGridFragment).
 */
public final class ListScreen extends BaseListFragment {

    @Override
    public Integer getListLayoutRes() {
        return DimenResIds.listItem;
    }

    @Override
    public Integer getGridLayoutRes() {
        return DimenResIds.gridItem;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        // GRID is stored before FileGridFragment opens, and the current items go with it as a list.
        MmkvConfigStore.getThrowValue().setBookTabLayoutMode(BookLayoutMode.GRID);
        Router.navigateDefault(this, FileGridFragment.class, CollectionsKt.toList(getAdapter()), false, 4, null);
    }

    @Override
    public void onCreateLayout() {
        super.onCreateLayout();
        TrackAdapter adapter = new TrackAdapter(getFragment(), true, 0, null);
        FileGridAdapter rows = new FileGridAdapter(adapter);
        adapter.register(FileRef.class, rows);
        adapter.setSelectionListener(rows);
        setAdapter(adapter);
        FragmentActivity activity = getFragment().getActivity();
        ContextWrapper context = activity == null ? CoreApp.Companion.getInstance() : activity;
        boolean wide = activity != null && DeviceInfo2.isConfigFlagEnabled(activity);
        boolean landscape = activity != null && DeviceInfo2.isLandscape(activity);
        RecyclerView.LayoutManager layoutManager = wide || landscape ? new GridLayoutManager(context, 2) : new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
    }

    @Override
    public void onDataLoaded(Object data) {
        super.onDataLoaded(data);
        // The layout button shows the grid it switches to.
        getFragment().getLayoutBtn().setImageResource(BookLayoutMode.GRID.getIconRes());
        List<FileRef> items = data instanceof List ? (List) data : null;
        if (items != null && !items.isEmpty()) {
            getAdapter().updateItems(items);
        }
    }
}
