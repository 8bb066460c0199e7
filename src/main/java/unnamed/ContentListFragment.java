/*
 * Shows Book items in a recycler list and switches to a grid view. onEnter must run first: it
 * creates adapter2 and registers it for Book and as the drag listener. It also installs the
 * adapter and chooses a one-column or two-column layout manager. onEvent sends non-empty lists to
 * the adapter. onCreated stores grid mode in the settings and opens ColumnGridFragment with the
 * adapter's current items.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;


import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ContentListFragment extends BaseAdapterBinder {

    public final int itemSpan = ResourceIds8.itemSpan;
    public final int itemSpacing = ResourceIds8.itemSpacing;
    public FileAdapter3 adapter2;

    @Override
    public Integer getPaddingStartRes() {
        return this.itemSpacing;
    }

    @Override
    public Integer getPaddingEndRes() {
        return this.itemSpan;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        PreferenceHolder.getSettings().setLayoutMode(LayoutMode.GRID);
        // CollectionsKt.toList copies the items, so ColumnGridFragment gets a snapshot and not the
        // adapter's live list.
        ListCtrls.open$default(this, ColumnGridFragment.class, CollectionsKt.toList(getAdapterOrThrow()), false, 4, null);
    }

    @Override
    public void onEnter() {
        LinearLayoutManager layoutManager;
        super.onEnter();
        SettingsFragment adapter = new SettingsFragment(getFragment(), true);
        EntityCacheFactory cacheFactory = new EntityCacheFactory(ListContext.wrap(getFragment()));
        this.adapter2 = new FileAdapter3(cacheFactory);
        adapter.register(Book.class, this.adapter2);
        FileAdapter3 listener = this.adapter2;
        // adapter2 was assigned just above, so this lateinit failure branch is only a guard.
        if (listener == null) {
            Objects2.throwLateinitNotInitialized("type");
            listener = null;
        }
        adapter.setDragListener(listener);
        setAdapter3(adapter);
        FragmentActivity activity = getFragment().getActivity();
        // A missing activity counts as false for both checks. A detached fragment therefore gets
        // the single-column LinearLayoutManager.
        boolean isFeatureEnabledResult = activity != null && ScreenChecks.isFeatureEnabled(activity);
        FragmentActivity currentActivity = getFragment().getActivity();
        boolean isLandscapeResult = currentActivity != null && ScreenChecks.isLandscape(currentActivity);
        // Two columns are used when the feature check or the landscape check passes. Otherwise the
        // list has one column.
        if (!isFeatureEnabledResult && !isLandscapeResult) {
            ContextWrapper context = getFragment().getActivity();
            // Falls back to the application context when the fragment has no activity.
            if (context == null) {
                context = CoreApp.Companion.getContext();
            }
            layoutManager = new LinearLayoutManager(context);
        } else {
            ContextWrapper context = getFragment().getActivity();
            if (context == null) {
                context = CoreApp.Companion.getContext();
            }
            layoutManager = new GridLayoutManager(context, 2);
        }
        setLayoutManager2(layoutManager);
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // The icon is reset on every event, including events that are not lists.
        getFragment().getImageView().setImageResource(DrawableIds.actionIcon);
        if (event instanceof List) {
            List list = (List) event;
            // Empty lists are ignored, so the items already shown stay in place.
            if (!list.isEmpty()) {
                getAdapterOrThrow().submitItems(list);
            }
        }
    }
}
